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

public final class Atvremote$KeyInject extends GeneratedMessageLite<Atvremote$KeyInject, Atvremote$KeyInject.KeyInjectBuilder> implements MessageLiteOrBuilder {
    public static final int DIRECTION_FIELD_NUMBER = 2;
    public static final int KEY_CODE_FIELD_NUMBER = 1;
    private static final Atvremote$KeyInject DEFAULT_INSTANCE;
    private static volatile Parser<Atvremote$KeyInject> PARSER;
    private int direction_;
    private int keyCode_;

    public static final class KeyInjectBuilder extends GeneratedMessageLite.Builder<Atvremote$KeyInject, Atvremote$KeyInject.KeyInjectBuilder> implements MessageLiteOrBuilder {
        private KeyInjectBuilder() {
            super(Atvremote$KeyInject.DEFAULT_INSTANCE);
        }

        public KeyInjectBuilder setDirection(int i) {
            copyOnWrite();
            this.instance.setDirection(i);
            return this;
        }

        public KeyInjectBuilder setKeyCode(int i) {
            copyOnWrite();
            this.instance.setKeyCode(i);
            return this;
        }
    }

    static {
        Atvremote$KeyInject defaultInstance = new Atvremote$KeyInject();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Atvremote$KeyInject.class, defaultInstance);
    }

    private Atvremote$KeyInject() {
    }

    private void clearDirection() {
        this.direction_ = 0;
    }

    private void clearKeyCode() {
        this.keyCode_ = 0;
    }

    public static Atvremote$KeyInject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Atvremote$KeyInject.KeyInjectBuilder newBuilder() {
        return (Atvremote$KeyInject.KeyInjectBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Atvremote$KeyInject parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$KeyInject parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setDirection(int i) {
        this.direction_ = i;
    }

    private void setKeyCode(int i) {
        this.keyCode_ = i;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$KeyInject();
            case NEW_BUILDER:
                return new Atvremote$KeyInject.KeyInjectBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", new Object[]{"keyCode_", "direction_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$KeyInject> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$KeyInject.class) {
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

    public int getDirection() {
        return this.direction_;
    }

    public int getKeyCode() {
        return this.keyCode_;
    }

    public static Atvremote$KeyInject.KeyInjectBuilder newBuilder(Atvremote$KeyInject prototype) {
        return (Atvremote$KeyInject.KeyInjectBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Atvremote$KeyInject parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$KeyInject parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Atvremote$KeyInject parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$KeyInject parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$KeyInject parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$KeyInject parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$KeyInject parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$KeyInject parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$KeyInject parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$KeyInject parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Atvremote$KeyInject> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
