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

public final class Polo$PairingRequest extends GeneratedMessageLite<Polo$PairingRequest, Polo$PairingRequest.PairingRequestBuilder> implements MessageLiteOrBuilder {
    public static final int CLIENT_NAME_FIELD_NUMBER = 2;
    private static final Polo$PairingRequest DEFAULT_INSTANCE;
    private static volatile Parser<Polo$PairingRequest> PARSER = null;
    public static final int SERVICE_NAME_FIELD_NUMBER = 1;
    private String clientName_ = "";
    private String serviceName_ = "";

    private Polo$PairingRequest() {
    }

    public static final class PairingRequestBuilder extends GeneratedMessageLite.Builder<Polo$PairingRequest, PairingRequestBuilder> implements MessageLiteOrBuilder {
        public PairingRequestBuilder setClientName(String value) {
            copyOnWrite();
            this.instance.setClientName(value);
            return this;
        }

        public PairingRequestBuilder setServiceName(String value) {
            copyOnWrite();
            this.instance.setServiceName(value);
            return this;
        }

        private PairingRequestBuilder() {
            super(Polo$PairingRequest.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Polo$PairingRequest();
            case NEW_BUILDER:
                return new PairingRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"serviceName_", "clientName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Polo$PairingRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Polo$PairingRequest.class) {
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
        Polo$PairingRequest defaultInstance = new Polo$PairingRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Polo$PairingRequest.class, defaultInstance);
    }

    public static Polo$PairingRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<Polo$PairingRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getClientName() {
        return this.clientName_;
    }

    public ByteString getClientNameBytes() {
        return ByteString.copyFromUtf8(this.clientName_);
    }

    private void setClientName(String value) {
        Objects.requireNonNull(value);
        this.clientName_ = value;
    }

    private void clearClientName() {
        this.clientName_ = getDefaultInstance().getClientName();
    }

    private void setClientNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.clientName_ = value.toStringUtf8();
    }

    public String getServiceName() {
        return this.serviceName_;
    }

    public ByteString getServiceNameBytes() {
        return ByteString.copyFromUtf8(this.serviceName_);
    }

    private void setServiceName(String value) {
        Objects.requireNonNull(value);
        this.serviceName_ = value;
    }

    private void clearServiceName() {
        this.serviceName_ = getDefaultInstance().getServiceName();
    }

    private void setServiceNameBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serviceName_ = value.toStringUtf8();
    }

    public static Polo$PairingRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$PairingRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$PairingRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$PairingRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$PairingRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$PairingRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$PairingRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$PairingRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$PairingRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingRequestBuilder newBuilder() {
        return (PairingRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PairingRequestBuilder newBuilder(Polo$PairingRequest prototype) {
        return (PairingRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
