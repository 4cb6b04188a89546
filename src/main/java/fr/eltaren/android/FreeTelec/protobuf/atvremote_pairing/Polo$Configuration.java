package fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing;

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

public final class Polo$Configuration extends GeneratedMessageLite<Polo$Configuration, Polo$Configuration.ConfigurationBuilder> implements MessageLiteOrBuilder {
    public static final int CLIENT_ROLE_FIELD_NUMBER = 2;
    private static final Polo$Configuration DEFAULT_INSTANCE;
    public static final int ENCODING_FIELD_NUMBER = 1;
    private static volatile Parser<Polo$Configuration> PARSER;
    private int clientRole_;
    private Polo$Options.Encoding encoding_;

    public static final class ConfigurationBuilder extends GeneratedMessageLite.Builder<Polo$Configuration, ConfigurationBuilder> implements MessageLiteOrBuilder {
        private ConfigurationBuilder() {
            super(Polo$Configuration.DEFAULT_INSTANCE);
        }

        public ConfigurationBuilder setEncoding(Polo$Options.Encoding value) {
            copyOnWrite();
            this.instance.setEncoding(value);
            return this;
        }

        public ConfigurationBuilder setClientRole(Polo$Options.RoleType value) {
            copyOnWrite();
            this.instance.setClientRole(value);
            return this;
        }
    }

    static {
        Polo$Configuration defaultInstance = new Polo$Configuration();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Polo$Configuration.class, defaultInstance);
    }

    private Polo$Configuration() {
    }

    private void clearEncoding() {
        this.encoding_ = null;
    }

    private void clearClientRole() {
        this.clientRole_ = 0;
    }

    private void mergeEncoding(Polo$Options.Encoding value) {
        Objects.requireNonNull(value);
        Polo$Options.Encoding encoding = this.encoding_;
        if (encoding == null || encoding == Polo$Options.Encoding.getDefaultInstance()) {
            this.encoding_ = value;
        } else {
            this.encoding_ = Polo$Options.Encoding.newBuilder(this.encoding_).mergeFrom(value).buildPartial();
        }
    }

    public static Polo$Configuration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigurationBuilder newBuilder() {
        return (ConfigurationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigurationBuilder newBuilder(Polo$Configuration original) {
        return (ConfigurationBuilder) DEFAULT_INSTANCE.createBuilder(original);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Polo$Configuration();
            case NEW_BUILDER:
                return new ConfigurationBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"encoding_", "clientRole_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\f", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Polo$Configuration> p = PARSER;
                if (p == null) {
                    synchronized (Polo$Configuration.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Polo$Configuration parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$Configuration parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$Configuration parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$Configuration parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$Configuration parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$Configuration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$Configuration parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$Configuration parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$Configuration parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$Configuration parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$Configuration parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$Configuration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public boolean hasEncoding() {
        return this.encoding_ != null;
    }

    public Polo$Options.Encoding getEncoding() {
        Polo$Options.Encoding encoding = this.encoding_;
        return encoding == null ? Polo$Options.Encoding.getDefaultInstance() : encoding;
    }

    private void setEncoding(Polo$Options.Encoding value) {
        Objects.requireNonNull(value);
        this.encoding_ = value;
    }

    private void setEncoding(Polo$Options.Encoding.Builder builderForValue) {
        this.encoding_ = builderForValue.build();
    }

    public int getClientRoleValue() {
        return this.clientRole_;
    }

    public Polo$Options.RoleType getClientRole() {
        Polo$Options.RoleType result = Polo$Options.RoleType.forNumber(this.clientRole_);
        return result == null ? Polo$Options.RoleType.UNRECOGNIZED : result;
    }

    private void setClientRoleValue(int value) {
        this.clientRole_ = value;
    }

    private void setClientRole(Polo$Options.RoleType value) {
        Objects.requireNonNull(value);
        this.clientRole_ = value.getNumber();
    }

    public static Parser<Polo$Configuration> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
