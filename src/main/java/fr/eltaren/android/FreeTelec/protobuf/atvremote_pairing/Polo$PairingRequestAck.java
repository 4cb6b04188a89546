package fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing;

import com.google.protobuf.AbstractMessageLite;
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

public final class Polo$PairingRequestAck extends GeneratedMessageLite<Polo$PairingRequestAck, Polo$PairingRequestAck.PairingRequestAckBuilder> implements MessageLiteOrBuilder {
    private static final Polo$PairingRequestAck DEFAULT_INSTANCE;
    private static volatile Parser<Polo$PairingRequestAck> PARSER = null;
    public static final int SERVER_NAME_FIELD_NUMBER = 1;
    private String serverName_ = "";

    private Polo$PairingRequestAck() {
    }

    public static final class PairingRequestAckBuilder extends GeneratedMessageLite.Builder<Polo$PairingRequestAck, PairingRequestAckBuilder> implements MessageLiteOrBuilder {
        private PairingRequestAckBuilder() {
            super(Polo$PairingRequestAck.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Polo$PairingRequestAck();
            case NEW_BUILDER:
                return new PairingRequestAckBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"serverName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Polo$PairingRequestAck> parser = PARSER;
                if (parser == null) {
                    synchronized (Polo$PairingRequestAck.class) {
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
        Polo$PairingRequestAck defaultInstance = new Polo$PairingRequestAck();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Polo$PairingRequestAck.class, defaultInstance);
    }

    public static Polo$PairingRequestAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Polo$PairingRequestAck> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getServerName() {
        return this.serverName_;
    }

    public ByteString getServerNameBytes() {
        return ByteString.copyFromUtf8(this.serverName_);
    }

    private void setServerName(String value) {
        Objects.requireNonNull(value);
        this.serverName_ = value;
    }

    private void clearServerName() {
        this.serverName_ = getDefaultInstance().getServerName();
    }

    private void setServerNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serverName_ = value.toStringUtf8();
    }

    public static Polo$PairingRequestAck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$PairingRequestAck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingRequestAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$PairingRequestAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingRequestAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$PairingRequestAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingRequestAck parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$PairingRequestAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$PairingRequestAck parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$PairingRequestAck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$PairingRequestAck parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$PairingRequestAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingRequestAckBuilder newBuilder() {
        return (PairingRequestAckBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PairingRequestAckBuilder newBuilder(Polo$PairingRequestAck prototype) {
        return (PairingRequestAckBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
