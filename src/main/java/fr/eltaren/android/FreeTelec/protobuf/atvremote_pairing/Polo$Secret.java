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

public final class Polo$Secret extends GeneratedMessageLite<Polo$Secret, Polo$Secret.SecretBuilder> implements MessageLiteOrBuilder {
    private static final Polo$Secret DEFAULT_INSTANCE;
    private static volatile Parser<Polo$Secret> PARSER = null;
    public static final int SECRET_FIELD_NUMBER = 1;
    private ByteString secret_ = ByteString.EMPTY;

    private Polo$Secret() {
    }

    public static final class SecretBuilder extends GeneratedMessageLite.Builder<Polo$Secret, SecretBuilder> implements MessageLiteOrBuilder {
        public SecretBuilder setSecret(ByteString value) {
            copyOnWrite();
            this.instance.setSecret(value);
            return this;
        }

        private SecretBuilder() {
            super(Polo$Secret.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Polo$Secret();
            case NEW_BUILDER:
                return new SecretBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"secret_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Polo$Secret> parser = PARSER;
                if (parser == null) {
                    synchronized (Polo$Secret.class) {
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

    static {
        Polo$Secret defaultInstance = new Polo$Secret();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Polo$Secret.class, defaultInstance);
    }

    public static Polo$Secret getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Polo$Secret> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public ByteString getSecret() {
        return this.secret_;
    }

    private void setSecret(ByteString value) {
        Objects.requireNonNull(value);
        this.secret_ = value;
    }

    private void clearSecret() {
        this.secret_ = getDefaultInstance().getSecret();
    }

    public static Polo$Secret parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$Secret parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$Secret parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$Secret parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$Secret parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$Secret parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$Secret parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$Secret parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$Secret parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$Secret parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$Secret parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$Secret parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SecretBuilder newBuilder() {
        return (SecretBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SecretBuilder newBuilder(Polo$Secret prototype) {
        return (SecretBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
