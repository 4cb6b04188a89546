package fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Polo$PairingMessage extends GeneratedMessageLite<Polo$PairingMessage, Polo$PairingMessage.Builder> implements MessageLiteOrBuilder {

    public static final int CONFIGURATION_ACK_FIELD_NUMBER = 31;

    public static final int CONFIGURATION_FIELD_NUMBER = 30;

    public static final int OPTIONS_FIELD_NUMBER = 20;

    public static final int PAIRING_REQUEST_ACK_FIELD_NUMBER = 11;

    public static final int PAIRING_REQUEST_FIELD_NUMBER = 10;

    private static volatile Parser<Polo$PairingMessage> PARSER;

    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;

    public static final int SECRET_ACK_FIELD_NUMBER = 41;

    public static final int SECRET_FIELD_NUMBER = 40;

    public static final int STATUS_FIELD_NUMBER = 2;

    private static final Polo$PairingMessage DEFAULT_INSTANCE = new Polo$PairingMessage();

    private int protocolVersion_;
    private Object request_;
    private int status_;
    private int requestCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(Polo$PairingMessage.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Polo$PairingMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0001\u0000\u0001)\t\u0000\u0000\u0000\u0001\u000b\u0002\f\n<\u0000\u000b<\u0000\u0014<\u0000\u001e<\u0000\u001f<\u0000(<\u0000)<\u0000", new Object[]{"request_", "requestCase_", "protocolVersion_", "status_", Polo$PairingRequest.class, Polo$PairingRequestAck.class, Polo$Options.class, Polo$Configuration.class, Polo$ConfigurationAck.class, Polo$Secret.class, Polo$SecretAck.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Polo$PairingMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (Polo$PairingMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<Polo$PairingMessage, Builder> implements MessageLiteOrBuilder {

        public Builder setStatus(Status2 value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public Builder setConfiguration(Polo$Configuration value) {
            copyOnWrite();
            instance.setConfiguration(value);
            return this;
        }

        public Builder setOptions(Polo$Options value) {
            copyOnWrite();
            instance.setOptions(value);
            return this;
        }

        public Builder setPairingRequest(Polo$PairingRequest value) {
            copyOnWrite();
            instance.setPairingRequest(value);
            return this;
        }

        private Builder() {
            super(Polo$PairingMessage.DEFAULT_INSTANCE);
        }

        public Builder setProtocolVersion(int value) {
            copyOnWrite();
            instance.setProtocolVersion(value);
            return this;
        }

        public Builder setSecret(Polo$Secret value) {
            copyOnWrite();
            instance.setSecret(value);
            return this;
        }
    }

    public enum RequestCase implements Internal.EnumLite {
        PAIRING_REQUEST(10),
        PAIRING_REQUEST_ACK(11),
        OPTIONS(20),
        CONFIGURATION(30),
        CONFIGURATION_ACK(31),
        SECRET(40),
        SECRET_ACK(41),
        REQUEST_NOT_SET(0);
        
        private final int value;

        private RequestCase(int value) {
            this.value = value;
        }

        public static RequestCase forNumber(int value) {
            if (value == 0) {
                return REQUEST_NOT_SET;
            }
            switch (value) {
                case 10:
                    return PAIRING_REQUEST;
                case 11:
                    return PAIRING_REQUEST_ACK;
                default:
                    switch (value) {
                        case 20:
                            return OPTIONS;
                        case 30:
                            return CONFIGURATION;
                        case 31:
                            return CONFIGURATION_ACK;
                        default:
                            switch (value) {
                                case 40:
                                    return SECRET;
                                case 41:
                                    return SECRET_ACK;
                                default:
                                    return null;
                            }
                    }
            }
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public int getNumber() {
            return this.value;
        }
    }

    private Polo$PairingMessage() {
    }

    private void clearConfiguration() {
        if (this.requestCase_ == 30) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearConfigurationAck() {
        if (this.requestCase_ == 31) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearOptions() {
        if (this.requestCase_ == 20) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearPairingRequest() {
        if (this.requestCase_ == 10) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearPairingRequestAck() {
        if (this.requestCase_ == 11) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearProtocolVersion() {
        this.protocolVersion_ = 0;
    }

    private void clearRequest() {
        this.requestCase_ = 0;
        this.request_ = null;
    }

    private void clearSecret() {
        if (this.requestCase_ == 40) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearSecretAck() {
        if (this.requestCase_ == 41) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static Polo$PairingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeConfiguration(Polo$Configuration value) {
        Objects.requireNonNull(value);
        if (this.requestCase_ == 30 && this.request_ != Polo$Configuration.getDefaultInstance()) {
            this.request_ = Polo$Configuration.newBuilder((Polo$Configuration) this.request_).mergeFrom(value).buildPartial();
        } else {
            this.request_ = value;
        }
        this.requestCase_ = 30;
    }

    private void mergeConfigurationAck(Polo$ConfigurationAck value) {
        Objects.requireNonNull(value);
        if (this.requestCase_ == 31 && this.request_ != Polo$ConfigurationAck.getDefaultInstance()) {
            this.request_ = Polo$ConfigurationAck.newBuilder((Polo$ConfigurationAck) this.request_).mergeFrom(value).buildPartial();
        } else {
            this.request_ = value;
        }
        this.requestCase_ = 31;
    }

    private void mergeOptions(Polo$Options value) {
        Objects.requireNonNull(value);
        if (this.requestCase_ == 20 && this.request_ != Polo$Options.getDefaultInstance()) {
            this.request_ = Polo$Options.newBuilder((Polo$Options) this.request_).mergeFrom(value).buildPartial();
        } else {
            this.request_ = value;
        }
        this.requestCase_ = 20;
    }

    private void mergePairingRequest(Polo$PairingRequest value) {
        Objects.requireNonNull(value);
        if (this.requestCase_ == 10 && this.request_ != Polo$PairingRequest.getDefaultInstance()) {
            this.request_ = Polo$PairingRequest.newBuilder((Polo$PairingRequest) this.request_).mergeFrom(value).buildPartial();
        } else {
            this.request_ = value;
        }
        this.requestCase_ = 10;
    }

    private void mergePairingRequestAck(Polo$PairingRequestAck value) {
        Objects.requireNonNull(value);
        if (this.requestCase_ == 11 && this.request_ != Polo$PairingRequestAck.getDefaultInstance()) {
            this.request_ = Polo$PairingRequestAck.newBuilder((Polo$PairingRequestAck) this.request_).mergeFrom(value).buildPartial();
        } else {
            this.request_ = value;
        }
        this.requestCase_ = 11;
    }

    private void mergeSecret(Polo$Secret value) {
        Objects.requireNonNull(value);
        if (this.requestCase_ == 40 && this.request_ != Polo$Secret.getDefaultInstance()) {
            this.request_ = Polo$Secret.newBuilder((Polo$Secret) this.request_).mergeFrom(value).buildPartial();
        } else {
            this.request_ = value;
        }
        this.requestCase_ = 40;
    }

    private void mergeSecretAck(Polo$SecretAck value) {
        Objects.requireNonNull(value);
        if (this.requestCase_ == 41 && this.request_ != Polo$SecretAck.getDefaultInstance()) {
            this.request_ = Polo$SecretAck.newBuilder((Polo$SecretAck) this.request_).mergeFrom(value).buildPartial();
        } else {
            this.request_ = value;
        }
        this.requestCase_ = 41;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Polo$PairingMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<Polo$PairingMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setConfiguration(Polo$Configuration value) {
        Objects.requireNonNull(value);
        this.request_ = value;
        this.requestCase_ = 30;
    }

    private void setConfigurationAck(Polo$ConfigurationAck value) {
        Objects.requireNonNull(value);
        this.request_ = value;
        this.requestCase_ = 31;
    }

    private void setOptions(Polo$Options value) {
        Objects.requireNonNull(value);
        this.request_ = value;
        this.requestCase_ = 20;
    }

    private void setPairingRequest(Polo$PairingRequest value) {
        Objects.requireNonNull(value);
        this.request_ = value;
        this.requestCase_ = 10;
    }

    private void setPairingRequestAck(Polo$PairingRequestAck value) {
        Objects.requireNonNull(value);
        this.request_ = value;
        this.requestCase_ = 11;
    }

    private void setProtocolVersion(int value) {
        this.protocolVersion_ = value;
    }

    private void setSecret(Polo$Secret value) {
        Objects.requireNonNull(value);
        this.request_ = value;
        this.requestCase_ = 40;
    }

    private void setSecretAck(Polo$SecretAck value) {
        Objects.requireNonNull(value);
        this.request_ = value;
        this.requestCase_ = 41;
    }

    private void setStatus(Status2 value) {
        Objects.requireNonNull(value);
        this.status_ = value.getNumber();
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    public Polo$Configuration getConfiguration() {
        if (this.requestCase_ == 30) {
            return (Polo$Configuration) this.request_;
        }
        return Polo$Configuration.getDefaultInstance();
    }

    public Polo$ConfigurationAck getConfigurationAck() {
        if (this.requestCase_ == 31) {
            return (Polo$ConfigurationAck) this.request_;
        }
        return Polo$ConfigurationAck.getDefaultInstance();
    }

    public Polo$Options getOptions() {
        if (this.requestCase_ == 20) {
            return (Polo$Options) this.request_;
        }
        return Polo$Options.getDefaultInstance();
    }

    public Polo$PairingRequest getPairingRequest() {
        if (this.requestCase_ == 10) {
            return (Polo$PairingRequest) this.request_;
        }
        return Polo$PairingRequest.getDefaultInstance();
    }

    public Polo$PairingRequestAck getPairingRequestAck() {
        if (this.requestCase_ == 11) {
            return (Polo$PairingRequestAck) this.request_;
        }
        return Polo$PairingRequestAck.getDefaultInstance();
    }

    public int getProtocolVersion() {
        return this.protocolVersion_;
    }

    public RequestCase getRequestCase() {
        return RequestCase.forNumber(this.requestCase_);
    }

    public Polo$Secret getSecret() {
        if (this.requestCase_ == 40) {
            return (Polo$Secret) this.request_;
        }
        return Polo$Secret.getDefaultInstance();
    }

    public Polo$SecretAck getSecretAck() {
        if (this.requestCase_ == 41) {
            return (Polo$SecretAck) this.request_;
        }
        return Polo$SecretAck.getDefaultInstance();
    }

    public Status2 getStatus() {
        Status2 result = Status2.forNumber(this.status_);
        return result == null ? Status2.UNRECOGNIZED : result;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public boolean hasConfiguration() {
        return this.requestCase_ == 30;
    }

    public boolean hasConfigurationAck() {
        return this.requestCase_ == 31;
    }

    public boolean hasOptions() {
        return this.requestCase_ == 20;
    }

    public boolean hasPairingRequest() {
        return this.requestCase_ == 10;
    }

    public boolean hasPairingRequestAck() {
        return this.requestCase_ == 11;
    }

    public boolean hasSecret() {
        return this.requestCase_ == 40;
    }

    public boolean hasSecretAck() {
        return this.requestCase_ == 41;
    }

    public static Builder newBuilder(Polo$PairingMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Polo$PairingMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$PairingMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public enum Status2 implements Internal.EnumLite {
        UNKNOWN(0),
        STATUS_OK(200),
        STATUS_ERROR(400),
        STATUS_BAD_CONFIGURATION(401),
        STATUS_BAD_SECRET(402),
        UNRECOGNIZED(-1);
        
        private static final Internal.EnumLiteMap<Status2> valueConverter = new Internal.EnumLiteMap<Status2>() {
            @Override
            public Status2 findValueByNumber(int number) {
                return Status2.forNumber(number);
            }
        };
        private final int value;

        private Status2(int value) {
            this.value = value;
        }

        public static Status2 forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 200) {
                return STATUS_OK;
            }
            if (value == 400) {
                return STATUS_ERROR;
            }
            if (value == 401) {
                return STATUS_BAD_CONFIGURATION;
            }
            if (value != 402) {
                return null;
            }
            return STATUS_BAD_SECRET;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static Polo$PairingMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$PairingMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Polo$PairingMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Polo$PairingMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    private void setConfiguration(Polo$Configuration.ConfigurationBuilder builderForValue) {
        this.request_ = builderForValue.build();
        this.requestCase_ = 30;
    }

    private void setConfigurationAck(Polo$ConfigurationAck.ConfigurationAckBuilder builderForValue) {
        this.request_ = builderForValue.build();
        this.requestCase_ = 31;
    }

    private void setOptions(Polo$Options.Builder builderForValue) {
        this.request_ = builderForValue.build();
        this.requestCase_ = 20;
    }

    private void setPairingRequest(Polo$PairingRequest.PairingRequestBuilder builderForValue) {
        this.request_ = builderForValue.build();
        this.requestCase_ = 10;
    }

    private void setPairingRequestAck(Polo$PairingRequestAck.PairingRequestAckBuilder builderForValue) {
        this.request_ = builderForValue.build();
        this.requestCase_ = 11;
    }

    private void setSecret(Polo$Secret.SecretBuilder builderForValue) {
        this.request_ = builderForValue.build();
        this.requestCase_ = 40;
    }

    private void setSecretAck(Polo$SecretAck.SecretAckBuilder builderForValue) {
        this.request_ = builderForValue.build();
        this.requestCase_ = 41;
    }

    public static Polo$PairingMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Polo$PairingMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Polo$PairingMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
