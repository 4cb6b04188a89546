package fr.eltaren.android.FreeTelec.protobuf.atvremote;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class Atvremote$DeviceInfo extends GeneratedMessageLite<Atvremote$DeviceInfo, Atvremote$DeviceInfo.DeviceInfoBuilder> implements MessageLiteOrBuilder {
    public static final int MODEL_FIELD_NUMBER = 1;
    public static final int VENDOR_FIELD_NUMBER = 2;
    public static final int UNKNOWN1_FIELD_NUMBER = 3;
    public static final int UNKNOWN2_FIELD_NUMBER = 4;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 5;
    public static final int APP_VERSION_FIELD_NUMBER = 6;
    private static final Atvremote$DeviceInfo DEFAULT_INSTANCE;
    private static volatile Parser<Atvremote$DeviceInfo> PARSER;
    private String model_ = "";
    private String vendor_ = "";
    private int unknown1_;
    private String unknown2_ = "";
    private String packageName_ = "";
    private String appVersion_ = "";

    public static final class DeviceInfoBuilder extends GeneratedMessageLite.Builder<Atvremote$DeviceInfo, DeviceInfoBuilder> implements MessageLiteOrBuilder {
        private DeviceInfoBuilder() {
            super(Atvremote$DeviceInfo.DEFAULT_INSTANCE);
        }

        public DeviceInfoBuilder setModel(String str) {
            copyOnWrite();
            this.instance.setModel(str);
            return this;
        }

        public DeviceInfoBuilder setVendor(String str) {
            copyOnWrite();
            this.instance.setVendor(str);
            return this;
        }

        public DeviceInfoBuilder setUnknown1(int i) {
            copyOnWrite();
            this.instance.setUnknown1(i);
            return this;
        }

        public DeviceInfoBuilder setUnknown2(String str) {
            copyOnWrite();
            this.instance.setUnknown2(str);
            return this;
        }

        public DeviceInfoBuilder setPackageName(String str) {
            copyOnWrite();
            this.instance.setPackageName(str);
            return this;
        }

        public DeviceInfoBuilder setAppVersion(String str) {
            copyOnWrite();
            this.instance.setAppVersion(str);
            return this;
        }
    }

    static {
        Atvremote$DeviceInfo defaultInstance = new Atvremote$DeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Atvremote$DeviceInfo.class, defaultInstance);
    }

    private Atvremote$DeviceInfo() {
    }

    public static Atvremote$DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceInfoBuilder newBuilder(Atvremote$DeviceInfo prototype) {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public String getModel() {
        return this.model_;
    }

    public String getPackageName() {
        return this.packageName_;
    }

    private void setModel(String str) {
        Objects.requireNonNull(str);
        this.model_ = str;
    }

    private void setVendor(String str) {
        Objects.requireNonNull(str);
        this.vendor_ = str;
    }

    private void setUnknown1(int i) {
        this.unknown1_ = i;
    }

    private void setUnknown2(String str) {
        Objects.requireNonNull(str);
        this.unknown2_ = str;
    }

    private void setPackageName(String str) {
        Objects.requireNonNull(str);
        this.packageName_ = str;
    }

    private void setAppVersion(String str) {
        Objects.requireNonNull(str);
        this.appVersion_ = str;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$DeviceInfo();
            case NEW_BUILDER:
                return new DeviceInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u000b\u0004\u0208\u0005\u0208\u0006\u0208",
                        new Object[]{"model_", "vendor_", "unknown1_", "unknown2_", "packageName_", "appVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
