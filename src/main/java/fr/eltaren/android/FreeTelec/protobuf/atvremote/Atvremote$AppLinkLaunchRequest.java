package fr.eltaren.android.FreeTelec.protobuf.atvremote;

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

public final class Atvremote$AppLinkLaunchRequest extends GeneratedMessageLite<Atvremote$AppLinkLaunchRequest, Atvremote$AppLinkLaunchRequest.AppLinkLaunchRequestBuilder> implements MessageLiteOrBuilder {
    public static final int APP_LINK_FIELD_NUMBER = 1;
    private static final Atvremote$AppLinkLaunchRequest DEFAULT_INSTANCE;
    private static volatile Parser<Atvremote$AppLinkLaunchRequest> PARSER;
    private String appLink_ = "";

    private Atvremote$AppLinkLaunchRequest() {
    }

    public String getAppLink() {
        return this.appLink_;
    }

    public ByteString getAppLinkBytes() {
        return ByteString.copyFromUtf8(this.appLink_);
    }

    private void setAppLink(String str) {
        Objects.requireNonNull(str);
        this.appLink_ = str;
    }

    private void setAppLinkBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.appLink_ = byteString.toStringUtf8();
    }

    private void clearAppLink() {
        this.appLink_ = getDefaultInstance().getAppLink();
    }

    public static Atvremote$AppLinkLaunchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class AppLinkLaunchRequestBuilder extends GeneratedMessageLite.Builder<Atvremote$AppLinkLaunchRequest, AppLinkLaunchRequestBuilder> implements MessageLiteOrBuilder {
        private AppLinkLaunchRequestBuilder() {
            super(Atvremote$AppLinkLaunchRequest.DEFAULT_INSTANCE);
        }

        public AppLinkLaunchRequestBuilder setAppLink(String str) {
            copyOnWrite();
            this.instance.setAppLink(str);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$AppLinkLaunchRequest();
            case NEW_BUILDER:
                return new AppLinkLaunchRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"appLink_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$AppLinkLaunchRequest> parserType = PARSER;
                if (parserType == null) {
                    synchronized (Atvremote$AppLinkLaunchRequest.class) {
                        parserType = PARSER;
                        if (parserType == null) {
                            parserType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parserType;
                        }
                    }
                }
                return parserType;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$AppLinkLaunchRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$AppLinkLaunchRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Atvremote$AppLinkLaunchRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static AppLinkLaunchRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AppLinkLaunchRequestBuilder newBuilder(Atvremote$AppLinkLaunchRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Atvremote$AppLinkLaunchRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Atvremote$AppLinkLaunchRequest defaultInstance = new Atvremote$AppLinkLaunchRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Atvremote$AppLinkLaunchRequest.class, defaultInstance);
    }
}
