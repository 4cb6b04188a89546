package fr.eltaren.android.FreeTelec.protobuf.atvremote;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code ImeKeyInject}
 */
public final class Atvremote$ImeKeyInject extends
        GeneratedMessageLite<Atvremote$ImeKeyInject, Atvremote$ImeKeyInject.Builder> implements
        MessageLiteOrBuilder {
    private Atvremote$ImeKeyInject() {
    }

    public static final class AppInfo extends
            GeneratedMessageLite<AppInfo, AppInfo.Builder> implements
            MessageLiteOrBuilder {
        private AppInfo() {
        }

        public static final int APP_PACKAGE_FIELD_NUMBER = 12;
        private String appPackage_ = "";

        /**
         * <code>string app_package = 12;</code>
         * @return The appPackage.
         */
        public String getAppPackage() {
            return appPackage_;
        }

        /**
         * <code>string app_package = 12;</code>
         * @return The bytes for appPackage.
         */
        public ByteString
                getAppPackageBytes() {
            return ByteString.copyFromUtf8(appPackage_);
        }

        /**
         * <code>string app_package = 12;</code>
         * @param value The appPackage to set.
         */
        private void setAppPackage(
                String value) {
            Objects.requireNonNull(value);

            appPackage_ = value;
        }

        private void clearAppPackage() {

            appPackage_ = getDefaultInstance().getAppPackage();
        }

        /**
         * <code>string app_package = 12;</code>
         * @param value The bytes for appPackage to set.
         */
        private void setAppPackageBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            appPackage_ = value.toStringUtf8();
        }

        public static final int COUNTER_FIELD_NUMBER = 1;
        private int counter_;

        /**
         * <code>uint32 counter = 1;</code>
         * @return The counter.
         */
        public int getCounter() {
            return counter_;
        }

        /**
         * <code>uint32 counter = 1;</code>
         * @param value The counter to set.
         */
        private void setCounter(int value) {

            counter_ = value;
        }

        private void clearCounter() {

            counter_ = 0;
        }

        public static final int INT13_FIELD_NUMBER = 13;
        private int int13_;

        /**
         * <code>uint32 int13 = 13;</code>
         * @return The int13.
         */
        public int getInt13() {
            return int13_;
        }

        /**
         * <code>uint32 int13 = 13;</code>
         * @param value The int13 to set.
         */
        private void setInt13(int value) {

            int13_ = value;
        }

        private void clearInt13() {

            int13_ = 0;
        }

        public static final int INT2_FIELD_NUMBER = 2;
        private int int2_;

        /**
         * <code>uint32 int2 = 2;</code>
         * @return The int2.
         */
        public int getInt2() {
            return int2_;
        }

        /**
         * <code>uint32 int2 = 2;</code>
         * @param value The int2 to set.
         */
        private void setInt2(int value) {

            int2_ = value;
        }

        private void clearInt2() {

            int2_ = 0;
        }

        public static final int INT3_FIELD_NUMBER = 3;
        private int int3_;

        /**
         * <code>uint32 int3 = 3;</code>
         * @return The int3.
         */
        public int getInt3() {
            return int3_;
        }

        /**
         * <code>uint32 int3 = 3;</code>
         * @param value The int3 to set.
         */
        private void setInt3(int value) {

            int3_ = value;
        }

        private void clearInt3() {

            int3_ = 0;
        }

        public static final int INT7_FIELD_NUMBER = 7;
        private int int7_;

        /**
         * <code>uint32 int7 = 7;</code>
         * @return The int7.
         */
        public int getInt7() {
            return int7_;
        }

        /**
         * <code>uint32 int7 = 7;</code>
         * @param value The int7 to set.
         */
        private void setInt7(int value) {

            int7_ = value;
        }

        private void clearInt7() {

            int7_ = 0;
        }

        public static final int INT8_FIELD_NUMBER = 8;
        private int int8_;

        /**
         * <code>uint32 int8 = 8;</code>
         * @return The int8.
         */
        public int getInt8() {
            return int8_;
        }

        /**
         * <code>uint32 int8 = 8;</code>
         * @param value The int8 to set.
         */
        private void setInt8(int value) {

            int8_ = value;
        }

        private void clearInt8() {

            int8_ = 0;
        }

        public static final int LABEL_FIELD_NUMBER = 10;
        private String label_ = "";

        /**
         * <code>string label = 10;</code>
         * @return The label.
         */
        public String getLabel() {
            return label_;
        }

        /**
         * <code>string label = 10;</code>
         * @return The bytes for label.
         */
        public ByteString
                getLabelBytes() {
            return ByteString.copyFromUtf8(label_);
        }

        /**
         * <code>string label = 10;</code>
         * @param value The label to set.
         */
        private void setLabel(
                String value) {
            Objects.requireNonNull(value);

            label_ = value;
        }

        private void clearLabel() {

            label_ = getDefaultInstance().getLabel();
        }

        /**
         * <code>string label = 10;</code>
         * @param value The bytes for label to set.
         */
        private void setLabelBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            label_ = value.toStringUtf8();
        }

        public static AppInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AppInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AppInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AppInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AppInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AppInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AppInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AppInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AppInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AppInfo.Builder newBuilder() {
            return (AppInfo.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static AppInfo.Builder newBuilder(AppInfo prototype) {
            return (AppInfo.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ImeKeyInject.AppInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AppInfo, AppInfo.Builder> implements
                MessageLiteOrBuilder {
            // Construct using ImeKeyInject.AppInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AppInfo();
                }
                case NEW_BUILDER: {
                    return new AppInfo.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "counter_",
                            "int2_",
                            "int3_",
                            "int7_",
                            "int8_",
                            "label_",
                            "appPackage_",
                            "int13_",
                    };
                    String info =
                            "\u0000\b\u0000\u0000\u0001\r\b\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003" +
                                    "\u000b\u0007\u000b\b\u000b\n\u0208\f\u0208\r\u000b";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AppInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (AppInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AppInfo>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AppInfo DEFAULT_INSTANCE;

        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new AppInfo();
            GeneratedMessageLite.registerDefaultInstance(AppInfo.class, DEFAULT_INSTANCE);
        }

        public static AppInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AppInfo> PARSER;

        public static Parser<AppInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final int APP_INFO_FIELD_NUMBER = 1;
    private AppInfo appInfo_;

    /**
     * <code>.ImeKeyInject.AppInfo app_info = 1;</code>
     */
    public boolean hasAppInfo() {
        return appInfo_ != null;
    }

    /**
     * <code>.ImeKeyInject.AppInfo app_info = 1;</code>
     */
    public AppInfo getAppInfo() {
        return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
    }

    /**
     * <code>.ImeKeyInject.AppInfo app_info = 1;</code>
     */
    private void setAppInfo(AppInfo value) {
        Objects.requireNonNull(value);
        appInfo_ = value;

    }

    /**
     * <code>.ImeKeyInject.AppInfo app_info = 1;</code>
     */
    private void setAppInfo(AppInfo.Builder builderForValue) {
        appInfo_ = builderForValue.build();

    }

    /**
     * <code>.ImeKeyInject.AppInfo app_info = 1;</code>
     */
    private void mergeAppInfo(AppInfo value) {
        Objects.requireNonNull(value);
        if (appInfo_ != null &&
                appInfo_ != AppInfo.getDefaultInstance()) {
           appInfo_ =
                    AppInfo.newBuilder(appInfo_).mergeFrom(value).buildPartial();
        } else {
           appInfo_ = value;
        }

    }

    /**
     * <code>.ImeKeyInject.AppInfo app_info = 1;</code>
     */
    private void clearAppInfo() {
        appInfo_ = null;

    }

    public static final int TEXT_FIELD_STATUS_FIELD_NUMBER = 2;
    private Atvremote$TextFieldStatus textFieldStatus_;

    /**
     * <code>.TextFieldStatus text_field_status = 2;</code>
     */
    public boolean hasTextFieldStatus() {
        return textFieldStatus_ != null;
    }

    /**
     * <code>.TextFieldStatus text_field_status = 2;</code>
     */
    public Atvremote$TextFieldStatus getTextFieldStatus() {
        return textFieldStatus_ == null ? Atvremote$TextFieldStatus.getDefaultInstance() : textFieldStatus_;
    }

    /**
     * <code>.TextFieldStatus text_field_status = 2;</code>
     */
    private void setTextFieldStatus(Atvremote$TextFieldStatus value) {
        Objects.requireNonNull(value);
        textFieldStatus_ = value;

    }

    /**
     * <code>.TextFieldStatus text_field_status = 2;</code>
     */
    private void setTextFieldStatus(Atvremote$TextFieldStatus.Builder builderForValue) {
        textFieldStatus_ = builderForValue.build();

    }

    /**
     * <code>.TextFieldStatus text_field_status = 2;</code>
     */
    private void mergeTextFieldStatus(Atvremote$TextFieldStatus value) {
        Objects.requireNonNull(value);
        if (textFieldStatus_ != null &&
                textFieldStatus_ != Atvremote$TextFieldStatus.getDefaultInstance()) {
           textFieldStatus_ =
                    Atvremote$TextFieldStatus.newBuilder(textFieldStatus_).mergeFrom(value).buildPartial();
        } else {
           textFieldStatus_ = value;
        }

    }

    /**
     * <code>.TextFieldStatus text_field_status = 2;</code>
     */
    private void clearTextFieldStatus() {
        textFieldStatus_ = null;

    }

    public static Atvremote$ImeKeyInject parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$ImeKeyInject parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$ImeKeyInject parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$ImeKeyInject parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$ImeKeyInject parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$ImeKeyInject parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$ImeKeyInject parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$ImeKeyInject parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Atvremote$ImeKeyInject parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$ImeKeyInject parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Atvremote$ImeKeyInject parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$ImeKeyInject parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Atvremote$ImeKeyInject.Builder newBuilder() {
        return (Atvremote$ImeKeyInject.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Atvremote$ImeKeyInject.Builder newBuilder(Atvremote$ImeKeyInject prototype) {
        return (Atvremote$ImeKeyInject.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ImeKeyInject}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Atvremote$ImeKeyInject, Atvremote$ImeKeyInject.Builder> implements
            MessageLiteOrBuilder {
        // Construct using Atvremote$ImeKeyInject.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Atvremote$ImeKeyInject();
            }
            case NEW_BUILDER: {
                return new Atvremote$ImeKeyInject.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "appInfo_",
                        "textFieldStatus_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Atvremote$ImeKeyInject> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$ImeKeyInject.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Atvremote$ImeKeyInject>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Atvremote$ImeKeyInject DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new Atvremote$ImeKeyInject();
        GeneratedMessageLite.registerDefaultInstance(Atvremote$ImeKeyInject.class, DEFAULT_INSTANCE);
    }

    public static Atvremote$ImeKeyInject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Atvremote$ImeKeyInject> PARSER;

    public static Parser<Atvremote$ImeKeyInject> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
