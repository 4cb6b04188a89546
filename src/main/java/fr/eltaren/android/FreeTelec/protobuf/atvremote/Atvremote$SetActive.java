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

public final class Atvremote$SetActive extends GeneratedMessageLite<Atvremote$SetActive, Atvremote$SetActive.SetActiveBuilder> implements MessageLiteOrBuilder {
    public static final int ACTIVE_FIELD_NUMBER = 1;
    private static final Atvremote$SetActive DEFAULT_INSTANCE = new Atvremote$SetActive();
    private static volatile Parser<Atvremote$SetActive> PARSER;
    private int active_;

    public static final class SetActiveBuilder extends GeneratedMessageLite.Builder<Atvremote$SetActive, SetActiveBuilder> implements MessageLiteOrBuilder {
        private SetActiveBuilder() {
            super(Atvremote$SetActive.DEFAULT_INSTANCE);
        }

        public SetActiveBuilder setActive(int active) {
            copyOnWrite();
            this.instance.setActive(active);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Atvremote$SetActive.class, DEFAULT_INSTANCE);
    }

    public static SetActiveBuilder newBuilder() {
        return (SetActiveBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SetActiveBuilder newBuilder(Atvremote$SetActive prototype) {
        return (SetActiveBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Atvremote$SetActive parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$SetActive parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static Atvremote$SetActive parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$SetActive parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Atvremote$SetActive parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$SetActive parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Atvremote$SetActive parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$SetActive parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Atvremote$SetActive parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$SetActive parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static Atvremote$SetActive parseFrom(CodedInputStream data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$SetActive parseFrom(CodedInputStream data, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    private void clearActive() {
        this.active_ = 0;
    }

    public static Atvremote$SetActive getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Atvremote$SetActive> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setActive(int value) {
        this.active_ = value;
    }

    private Atvremote$SetActive() {
    }

    public int getActive() {
        return this.active_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$SetActive();
            case NEW_BUILDER:
                return new SetActiveBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[]{"active_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$SetActive> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$SetActive.class) {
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
