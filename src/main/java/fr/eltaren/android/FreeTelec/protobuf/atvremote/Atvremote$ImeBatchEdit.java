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

public final class Atvremote$ImeBatchEdit extends GeneratedMessageLite<Atvremote$ImeBatchEdit, Atvremote$ImeBatchEdit.ImeBatchEditBuilder> implements MessageLiteOrBuilder {
    public static final int EDIT_FIELD_NUMBER = 3;
    public static final int FIELD_COUNTER_FIELD_NUMBER = 2;
    public static final int IME_COUNTER_FIELD_NUMBER = 1;
    private static final Atvremote$ImeBatchEdit DEFAULT_INSTANCE;
    private static volatile Parser<Atvremote$ImeBatchEdit> PARSER;
    private EditInfo edit_;
    private int fieldCounter_;
    private int imeCounter_;

    public static final class ImeBatchEditBuilder extends GeneratedMessageLite.Builder<Atvremote$ImeBatchEdit, ImeBatchEditBuilder> implements MessageLiteOrBuilder {
        private ImeBatchEditBuilder() {
            super(Atvremote$ImeBatchEdit.DEFAULT_INSTANCE);
        }
    }

    static {
        Atvremote$ImeBatchEdit defaultInstance = new Atvremote$ImeBatchEdit();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Atvremote$ImeBatchEdit.class, defaultInstance);
    }

    private Atvremote$ImeBatchEdit() {
    }

    private void clearEdit() {
        this.edit_ = null;
    }

    private void clearFieldCounter() {
        this.fieldCounter_ = 0;
    }

    private void clearImeCounter() {
        this.imeCounter_ = 0;
    }

    public static Atvremote$ImeBatchEdit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeEdit(EditInfo editInfo) {
        Objects.requireNonNull(editInfo);
        EditInfo currentEdit = this.edit_;
        if (currentEdit == null || currentEdit == EditInfo.getDefaultInstance()) {
            this.edit_ = editInfo;
        } else {
            this.edit_ = EditInfo.newBuilder(this.edit_).mergeFrom(editInfo).buildPartial();
        }
    }

    public static ImeBatchEditBuilder newBuilder() {
        return (ImeBatchEditBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Atvremote$ImeBatchEdit parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    private void setEdit(EditInfo editInfo) {
        Objects.requireNonNull(editInfo);
        this.edit_ = editInfo;
    }

    private void setEdit(EditInfo.EditInfoBuilder editInfoBuilder) {
        this.edit_ = editInfoBuilder.build();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Atvremote$ImeBatchEdit();
            case NEW_BUILDER:
                return new ImeBatchEditBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[3];
                objects[0] = "imeCounter_";
                objects[1] = "fieldCounter_";
                objects[2] = "edit_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Atvremote$ImeBatchEdit> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$ImeBatchEdit.class) {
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

    public static ImeBatchEditBuilder newBuilder(Atvremote$ImeBatchEdit prototype) {
        return (ImeBatchEditBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Atvremote$ImeBatchEdit parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$ImeBatchEdit parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Atvremote$ImeBatchEdit parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void setFieldCounter(int i) {
        this.fieldCounter_ = i;
    }

    private void setImeCounter(int i) {
        this.imeCounter_ = i;
    }

    public static Atvremote$ImeBatchEdit parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Atvremote$ImeBatchEdit parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Atvremote$ImeBatchEdit parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Atvremote$ImeBatchEdit> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public EditInfo getEdit() {
        EditInfo editInfo = this.edit_;
        return editInfo == null ? EditInfo.getDefaultInstance() : editInfo;
    }

    public int getFieldCounter() {
        return this.fieldCounter_;
    }

    public int getImeCounter() {
        return this.imeCounter_;
    }

    public boolean hasEdit() {
        return this.edit_ != null;
    }

    public static Atvremote$ImeBatchEdit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Atvremote$ImeBatchEdit parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Atvremote$ImeBatchEdit parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Atvremote$ImeBatchEdit parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Atvremote$ImeBatchEdit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class EditInfo extends GeneratedMessageLite<EditInfo, EditInfo.EditInfoBuilder> implements MessageLiteOrBuilder {
        public static final int INSERT_FIELD_NUMBER = 2;
        private static final EditInfo DEFAULT_INSTANCE;
        private static volatile Parser<EditInfo> PARSER;
        private Insert insert_;

        public static final class EditInfoBuilder extends GeneratedMessageLite.Builder<EditInfo, EditInfoBuilder> implements MessageLiteOrBuilder {
            private EditInfoBuilder() {
                super(EditInfo.DEFAULT_INSTANCE);
            }
        }

        static {
            EditInfo editInfo = new EditInfo();
            DEFAULT_INSTANCE = editInfo;
            GeneratedMessageLite.registerDefaultInstance(EditInfo.class, editInfo);
        }

        private EditInfo() {
        }

        private void clearInsert() {
            this.insert_ = null;
        }

        public static EditInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeInsert(Insert insert) {
            Objects.requireNonNull(insert);
            Insert currentInsert = this.insert_;
            if (currentInsert == null || currentInsert == Insert.getDefaultInstance()) {
                this.insert_ = insert;
            } else {
                this.insert_ = Insert.newBuilder(this.insert_).mergeFrom(insert).buildPartial();
            }
        }

        public static EditInfoBuilder newBuilder() {
            return (EditInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static EditInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        private void setInsert(Insert insert) {
            Objects.requireNonNull(insert);
            this.insert_ = insert;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EditInfo();
                case NEW_BUILDER:
                    return new EditInfoBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[1];
                    objects[0] = "insert_";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\t", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EditInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (EditInfo.class) {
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

        public static EditInfoBuilder newBuilder(EditInfo editInfo) {
            return (EditInfoBuilder) DEFAULT_INSTANCE.createBuilder(editInfo);
        }

        public static EditInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static EditInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static EditInfo parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static EditInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static EditInfo parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static EditInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<EditInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setInsert(Insert.InsertBuilder insertBuilder) {
            this.insert_ = insertBuilder.build();
        }

        public static EditInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EditInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public Insert getInsert() {
            Insert insert = this.insert_;
            return insert == null ? Insert.getDefaultInstance() : insert;
        }

        public static EditInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static EditInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EditInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public boolean hasInsert() {
            return this.insert_ != null;
        }
    }

    public static final class Insert extends GeneratedMessageLite<Insert, Insert.InsertBuilder> implements MessageLiteOrBuilder {
        public static final int END_FIELD_NUMBER = 2;
        public static final int START_FIELD_NUMBER = 1;
        public static final int TEXT_FIELD_NUMBER = 3;
        private static final Insert DEFAULT_INSTANCE;
        private static volatile Parser<Insert> PARSER;
        private int end_;
        private int start_;
        private String text_ = "";

        public static final class InsertBuilder extends GeneratedMessageLite.Builder<Insert, InsertBuilder> implements MessageLiteOrBuilder {
            private InsertBuilder() {
                super(Insert.DEFAULT_INSTANCE);
            }
        }

        static {
            Insert insert = new Insert();
            DEFAULT_INSTANCE = insert;
            GeneratedMessageLite.registerDefaultInstance(Insert.class, insert);
        }

        private Insert() {
        }

        private void clearEnd() {
            this.end_ = 0;
        }

        private void clearStart() {
            this.start_ = 0;
        }

        private void clearText() {
            this.text_ = getDefaultInstance().getText();
        }

        public static Insert getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static InsertBuilder newBuilder() {
            return (InsertBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Insert parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        private void setEnd(int i) {
            this.end_ = i;
        }

        private void setStart(int i) {
            this.start_ = i;
        }

        private void setText(String str) {
            Objects.requireNonNull(str);
            this.text_ = str;
        }

        private void setTextBytes(ByteString bytes) {
            Objects.requireNonNull(bytes);
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.text_ = bytes.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Insert();
                case NEW_BUILDER:
                    return new InsertBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[3];
                    objects[0] = "start_";
                    objects[1] = "end_";
                    objects[2] = "text_";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Insert> parser = PARSER;
                    if (parser == null) {
                        synchronized (Insert.class) {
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

        public static InsertBuilder newBuilder(Insert insert) {
            return (InsertBuilder) DEFAULT_INSTANCE.createBuilder(insert);
        }

        public static Insert parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Insert parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Insert parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Insert parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<Insert> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Insert parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static Insert parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Insert parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Insert parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Insert parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Insert parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Insert parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public int getEnd() {
            return this.end_;
        }

        public int getStart() {
            return this.start_;
        }

        public String getText() {
            return this.text_;
        }

        public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(this.text_);
        }
    }
}
