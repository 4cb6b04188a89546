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

public final class Atvremote$Configure extends GeneratedMessageLite<Atvremote$Configure, Atvremote$Configure.ConfigureBuilder> implements MessageLiteOrBuilder {
    public static final int CODE1_FIELD_NUMBER = 1;
    public static final int DEVICE_INFO_FIELD_NUMBER = 2;
    private static final Atvremote$Configure DEFAULT_INSTANCE;
    private static volatile Parser<Atvremote$Configure> PARSER;
    private int code1_;
    private Atvremote$DeviceInfo deviceInfo_;

    private Atvremote$Configure() {
    }

    public int getCode1() {
        return this.code1_;
    }

    private void setCode1(int i) {
        this.code1_ = i;
    }

    private void clearCode1() {
        this.code1_ = 0;
    }

    public Atvremote$DeviceInfo getDeviceInfo() {
        Atvremote$DeviceInfo deviceInfo = this.deviceInfo_;
        return deviceInfo == null ? Atvremote$DeviceInfo.getDefaultInstance() : deviceInfo;
    }

    private void setDeviceInfo(Atvremote$DeviceInfo value) {
        Objects.requireNonNull(value);
        this.deviceInfo_ = value;
    }

    private void setDeviceInfo(Atvremote$DeviceInfo.DeviceInfoBuilder deviceInfoBuilder) {
        this.deviceInfo_ = deviceInfoBuilder.build();
    }

    private void mergeDeviceInfo(Atvremote$DeviceInfo value) {
        Objects.requireNonNull(value);
        Atvremote$DeviceInfo current = this.deviceInfo_;
        if (current == null || current == Atvremote$DeviceInfo.getDefaultInstance()) {
            this.deviceInfo_ = value;
        } else {
            this.deviceInfo_ = Atvremote$DeviceInfo.newBuilder(this.deviceInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearDeviceInfo() {
        this.deviceInfo_ = null;
    }

    public boolean hasDeviceInfo() {
        return this.deviceInfo_ != null;
    }

    public static Atvremote$Configure getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ConfigureBuilder extends GeneratedMessageLite.Builder<Atvremote$Configure, ConfigureBuilder> implements MessageLiteOrBuilder {
        private ConfigureBuilder() {
            super(Atvremote$Configure.DEFAULT_INSTANCE);
        }

        public ConfigureBuilder setCode1(int i) {
            copyOnWrite();
            this.instance.setCode1(i);
            return this;
        }

        public ConfigureBuilder setDeviceInfo(Atvremote$DeviceInfo value) {
            copyOnWrite();
            this.instance.setDeviceInfo(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$Configure();
            case NEW_BUILDER:
                return new ConfigureBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\t", new Object[]{"code1_", "deviceInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$Configure> parserType = PARSER;
                if (parserType == null) {
                    synchronized (Atvremote$Configure.class) {
                        parserType = PARSER;
                        if (parserType == null) {
                            parserType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parserType;
                        }
                    }
                }
                return parserType;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Atvremote$Configure parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Atvremote$Configure parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Atvremote$Configure parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Atvremote$Configure parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Atvremote$Configure parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$Configure parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$Configure parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$Configure parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$Configure parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$Configure parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$Configure parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Atvremote$Configure parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static ConfigureBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigureBuilder newBuilder(Atvremote$Configure prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Atvremote$Configure> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Atvremote$Configure defaultInstance = new Atvremote$Configure();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Atvremote$Configure.class, defaultInstance);
    }
}
