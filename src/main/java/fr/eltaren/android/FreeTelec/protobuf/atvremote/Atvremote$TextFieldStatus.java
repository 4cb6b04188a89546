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

public final class Atvremote$TextFieldStatus extends GeneratedMessageLite<Atvremote$TextFieldStatus, Atvremote$TextFieldStatus.Builder> implements MessageLiteOrBuilder {
    public static final int COUNTER_FIELD_NUMBER = 1;
    public static final int END_FIELD_NUMBER = 4;
    public static final int INT5_FIELD_NUMBER = 5;
    public static final int LABEL_FIELD_NUMBER = 6;
    private static volatile Parser<Atvremote$TextFieldStatus> PARSER;
    public static final int START_FIELD_NUMBER = 3;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final Atvremote$TextFieldStatus DEFAULT_INSTANCE = new Atvremote$TextFieldStatus();
    private int counter_;
    private int end_;
    private int int5_;
    private int start_;
    private String value_ = "";
    private String label_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Atvremote$TextFieldStatus.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Atvremote$TextFieldStatus, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Atvremote$TextFieldStatus.DEFAULT_INSTANCE);
        }
    }

    private void clearCounter() {
        this.counter_ = 0;
    }

    private void clearEnd() {
        this.end_ = 0;
    }

    private void clearInt5() {
        this.int5_ = 0;
    }

    private void clearLabel() {
        this.label_ = getDefaultInstance().getLabel();
    }

    private void clearStart() {
        this.start_ = 0;
    }

    private void clearValue() {
        this.value_ = getDefaultInstance().getValue();
    }

    public static Atvremote$TextFieldStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setCounter(int value) {
        this.counter_ = value;
    }

    private void setEnd(int value) {
        this.end_ = value;
    }

    private void setInt5(int value) {
        this.int5_ = value;
    }

    private void setLabel(String value) {
        Objects.requireNonNull(value);
        this.label_ = value;
    }

    private void setLabelBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.label_ = value.toStringUtf8();
    }

    private void setStart(int value) {
        this.start_ = value;
    }

    private void setValue(String value) {
        Objects.requireNonNull(value);
        this.value_ = value;
    }

    private void setValueBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.value_ = value.toStringUtf8();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Atvremote$TextFieldStatus parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$TextFieldStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$TextFieldStatus();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"counter_", "value_", "start_", "end_", "int5_", "label_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002Ȉ\u0003\u000b\u0004\u000b\u0005\u000b\u0006Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$TextFieldStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$TextFieldStatus.class) {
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

    public static Builder newBuilder(Atvremote$TextFieldStatus prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Atvremote$TextFieldStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Atvremote$TextFieldStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$TextFieldStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$TextFieldStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$TextFieldStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Atvremote$TextFieldStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$TextFieldStatus parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$TextFieldStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Atvremote$TextFieldStatus parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$TextFieldStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Atvremote$TextFieldStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getCounter() {
        return this.counter_;
    }

    public int getEnd() {
        return this.end_;
    }

    public int getInt5() {
        return this.int5_;
    }

    public String getLabel() {
        return this.label_;
    }

    public ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(this.label_);
    }

    public int getStart() {
        return this.start_;
    }

    public String getValue() {
        return this.value_;
    }

    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(this.value_);
    }

    private Atvremote$TextFieldStatus() {
    }
}
