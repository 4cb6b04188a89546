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

public final class Atvremote$ImeShowRequest extends GeneratedMessageLite<Atvremote$ImeShowRequest, Atvremote$ImeShowRequest.ImeShowRequestBuilder> implements MessageLiteOrBuilder {
    private static final Atvremote$ImeShowRequest DEFAULT_INSTANCE;
    private static volatile Parser<Atvremote$ImeShowRequest> PARSER;
    public static final int TEXT_FIELD_STATUS_FIELD_NUMBER = 2;
    private Atvremote$TextFieldStatus textFieldStatus_;

    public static final class ImeShowRequestBuilder extends GeneratedMessageLite.Builder<Atvremote$ImeShowRequest, Atvremote$ImeShowRequest.ImeShowRequestBuilder> implements MessageLiteOrBuilder {
        private ImeShowRequestBuilder() {
            super(Atvremote$ImeShowRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        Atvremote$ImeShowRequest defaultInstance = new Atvremote$ImeShowRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Atvremote$ImeShowRequest.class, defaultInstance);
    }

    private Atvremote$ImeShowRequest() {
    }

    private void clearTextFieldStatus() {
        this.textFieldStatus_ = null;
    }

    public static Atvremote$ImeShowRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeTextFieldStatus(Atvremote$TextFieldStatus value) {
        Objects.requireNonNull(value);
        Atvremote$TextFieldStatus current = this.textFieldStatus_;
        if (current == null || current == Atvremote$TextFieldStatus.getDefaultInstance()) {
            this.textFieldStatus_ = value;
        } else {
            this.textFieldStatus_ = Atvremote$TextFieldStatus.newBuilder(this.textFieldStatus_).mergeFrom(value).buildPartial();
        }
    }

    public static Atvremote$ImeShowRequest.ImeShowRequestBuilder newBuilder() {
        return (Atvremote$ImeShowRequest.ImeShowRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Atvremote$ImeShowRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$ImeShowRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setTextFieldStatus(Atvremote$TextFieldStatus value) {
        Objects.requireNonNull(value);
        this.textFieldStatus_ = value;
    }

    private void setTextFieldStatus(Atvremote$TextFieldStatus.Builder builderForValue) {
        this.textFieldStatus_ = builderForValue.build();
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$ImeShowRequest();
            case NEW_BUILDER:
                return new Atvremote$ImeShowRequest.ImeShowRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\t", new Object[]{"textFieldStatus_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$ImeShowRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$ImeShowRequest.class) {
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

    public Atvremote$TextFieldStatus getTextFieldStatus() {
        Atvremote$TextFieldStatus status = this.textFieldStatus_;
        return status == null ? Atvremote$TextFieldStatus.getDefaultInstance() : status;
    }

    public boolean hasTextFieldStatus() {
        return this.textFieldStatus_ != null;
    }

    public static Atvremote$ImeShowRequest.ImeShowRequestBuilder newBuilder(Atvremote$ImeShowRequest prototype) {
        return (Atvremote$ImeShowRequest.ImeShowRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Atvremote$ImeShowRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$ImeShowRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Atvremote$ImeShowRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$ImeShowRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$ImeShowRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$ImeShowRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$ImeShowRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$ImeShowRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$ImeShowRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$ImeShowRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Atvremote$ImeShowRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
