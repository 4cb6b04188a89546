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

public final class Atvremote$PingResponse extends GeneratedMessageLite<Atvremote$PingResponse, Atvremote$PingResponse.PingResponseBuilder> implements MessageLiteOrBuilder {
    public static final int VAL1_FIELD_NUMBER = 1;
    private static final Atvremote$PingResponse DEFAULT_INSTANCE = new Atvremote$PingResponse();
    private static volatile Parser<Atvremote$PingResponse> PARSER;
    private int val1_;

    public static final class PingResponseBuilder extends GeneratedMessageLite.Builder<Atvremote$PingResponse, PingResponseBuilder> implements MessageLiteOrBuilder {
        private PingResponseBuilder() {
            super(Atvremote$PingResponse.DEFAULT_INSTANCE);
        }

        public PingResponseBuilder setVal1(int val1) {
            copyOnWrite();
            this.instance.setVal1(val1);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Atvremote$PingResponse.class, DEFAULT_INSTANCE);
    }

    public static PingResponseBuilder newBuilder() {
        return (PingResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PingResponseBuilder newBuilder(Atvremote$PingResponse prototype) {
        return (PingResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Atvremote$PingResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$PingResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static Atvremote$PingResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$PingResponse parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Atvremote$PingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$PingResponse parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Atvremote$PingResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$PingResponse parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Atvremote$PingResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$PingResponse parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static Atvremote$PingResponse parseFrom(CodedInputStream data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$PingResponse parseFrom(CodedInputStream data, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    private void clearVal1() {
        this.val1_ = 0;
    }

    public static Atvremote$PingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Atvremote$PingResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setVal1(int value) {
        this.val1_ = value;
    }

    private Atvremote$PingResponse() {
    }

    public int getVal1() {
        return this.val1_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$PingResponse();
            case NEW_BUILDER:
                return new PingResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[]{"val1_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$PingResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$PingResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
