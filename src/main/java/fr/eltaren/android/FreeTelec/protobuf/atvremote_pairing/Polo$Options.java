package fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Polo$Options extends
    GeneratedMessageLite<Polo$Options,
        Polo$Options.Builder> implements
    MessageLiteOrBuilder {
  private Polo$Options() {
    inputEncodings_ = emptyProtobufList();
    outputEncodings_ = emptyProtobufList();
  }
  public interface EncodingOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class Encoding extends
      GeneratedMessageLite<
          Encoding, Encoding.Builder> implements
      EncodingOrBuilder {
    private Encoding() {
    }
    public enum EncodingType
        implements Internal.EnumLite {
      ENCODING_TYPE_UNKNOWN(0),
      ENCODING_TYPE_ALPHANUMERIC(1),
      ENCODING_TYPE_NUMERIC(2),
      ENCODING_TYPE_HEXADECIMAL(3),
      ENCODING_TYPE_QRCODE(4),
      UNRECOGNIZED(-1),
      ;

      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value, or null if there is none.
       */
      public static EncodingType forNumber(int value) {
        switch (value) {
          case 0: return ENCODING_TYPE_UNKNOWN;
          case 1: return ENCODING_TYPE_ALPHANUMERIC;
          case 2: return ENCODING_TYPE_NUMERIC;
          case 3: return ENCODING_TYPE_HEXADECIMAL;
          case 4: return ENCODING_TYPE_QRCODE;
          default: return null;
        }
      }

      private static final Internal.EnumLiteMap<
          EncodingType> internalValueMap =
            new Internal.EnumLiteMap<EncodingType>() {
              @Override
              public EncodingType findValueByNumber(int number) {
                return EncodingType.forNumber(number);
              }
            };

      private final int value;

      private EncodingType(int value) {
        this.value = value;
      }
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public int getTypeValue() {
      return type_;
    }
    public Polo$Options.Encoding.EncodingType getType() {
      Polo$Options.Encoding.EncodingType result = Polo$Options.Encoding.EncodingType.forNumber(type_);
      return result == null ? Polo$Options.Encoding.EncodingType.UNRECOGNIZED : result;
    }
    private void setTypeValue(int value) {
      type_ = value;
    }
    private void setType(Polo$Options.Encoding.EncodingType value) {
      type_ = value.getNumber();

    }
    private void clearType() {
      type_ = 0;
    }

    public static final int SYMBOL_LENGTH_FIELD_NUMBER = 2;
    private int symbolLength_;
    public int getSymbolLength() {
      return symbolLength_;
    }
    private void setSymbolLength(int value) {
      symbolLength_ = value;
    }
    private void clearSymbolLength() {
      symbolLength_ = 0;
    }

    public static Polo$Options.Encoding parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Polo$Options.Encoding parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Polo$Options.Encoding parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Polo$Options.Encoding parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Polo$Options.Encoding parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Polo$Options.Encoding parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Polo$Options.Encoding parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Polo$Options.Encoding parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Polo$Options.Encoding parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Polo$Options.Encoding parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Polo$Options.Encoding parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Polo$Options.Encoding parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Polo$Options.Encoding prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Polo$Options.Encoding, Builder> implements
        Polo$Options.EncodingOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(EncodingType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      /**
       * @param value The symbolLength to set.
       * @return This builder for chaining.
       */
      public Builder setSymbolLength(int value) {
        copyOnWrite();
        instance.setSymbolLength(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Polo$Options.Encoding();
        }
        case NEW_BUILDER: {
          return new Polo$Options.Encoding.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "type_",
              "symbolLength_",
            };
            // Field layout descriptor read by the protobuf-lite runtime
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Polo$Options.Encoding> parser = PARSER;
          if (parser == null) {
            synchronized (Polo$Options.Encoding.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Polo$Options.Encoding>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Polo$Options.Encoding DEFAULT_INSTANCE;
    static {
      Encoding defaultInstance = new Encoding();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Encoding.class, defaultInstance);
    }

    public static Polo$Options.Encoding getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Polo$Options.Encoding> PARSER;

    public static com.google.protobuf.Parser<Polo$Options.Encoding> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public enum RoleType
      implements Internal.EnumLite {
    ROLE_TYPE_UNKNOWN(0),
    ROLE_TYPE_INPUT(1),
    ROLE_TYPE_OUTPUT(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if there is none.
     */
    public static RoleType forNumber(int value) {
      switch (value) {
        case 0: return ROLE_TYPE_UNKNOWN;
        case 1: return ROLE_TYPE_INPUT;
        case 2: return ROLE_TYPE_OUTPUT;
        default: return null;
      }
    }

    private static final Internal.EnumLiteMap<
        RoleType> internalValueMap =
          new Internal.EnumLiteMap<RoleType>() {
            @Override
            public RoleType findValueByNumber(int number) {
              return RoleType.forNumber(number);
            }
          };

    private final int value;

    private RoleType(int value) {
      this.value = value;
    }
  }

  public static final int INPUT_ENCODINGS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<Polo$Options.Encoding> inputEncodings_;
  public List<Polo$Options.Encoding> getInputEncodingsList() {
    return inputEncodings_;
  }
  public List<? extends Polo$Options.EncodingOrBuilder>
      getInputEncodingsOrBuilderList() {
    return inputEncodings_;
  }
  public int getInputEncodingsCount() {
    return inputEncodings_.size();
  }
  public Polo$Options.Encoding getInputEncodings(int index) {
    return inputEncodings_.get(index);
  }
  public Polo$Options.EncodingOrBuilder getInputEncodingsOrBuilder(
      int index) {
    return inputEncodings_.get(index);
  }
  private void ensureInputEncodingsIsMutable() {
    Internal.ProtobufList<Polo$Options.Encoding> tmp = inputEncodings_;
    if (!tmp.isModifiable()) {
      inputEncodings_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setInputEncodings(
      int index, Polo$Options.Encoding value) {
    value.getClass();
  ensureInputEncodingsIsMutable();
    inputEncodings_.set(index, value);
  }
  private void setInputEncodings(
      int index, Polo$Options.Encoding.Builder builderForValue) {
    ensureInputEncodingsIsMutable();
    inputEncodings_.set(index, builderForValue.build());
  }
  private void addInputEncodings(Polo$Options.Encoding value) {
    value.getClass();
  ensureInputEncodingsIsMutable();
    inputEncodings_.add(value);
  }
  private void addInputEncodings(
      int index, Polo$Options.Encoding value) {
    value.getClass();
  ensureInputEncodingsIsMutable();
    inputEncodings_.add(index, value);
  }
  private void addInputEncodings(
      Polo$Options.Encoding.Builder builderForValue) {
    ensureInputEncodingsIsMutable();
    inputEncodings_.add(builderForValue.build());
  }
  private void addInputEncodings(
      int index, Polo$Options.Encoding.Builder builderForValue) {
    ensureInputEncodingsIsMutable();
    inputEncodings_.add(index, builderForValue.build());
  }
  private void addAllInputEncodings(
      Iterable<? extends Polo$Options.Encoding> values) {
    ensureInputEncodingsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, inputEncodings_);
  }
  private void clearInputEncodings() {
    inputEncodings_ = emptyProtobufList();
  }
  private void removeInputEncodings(int index) {
    ensureInputEncodingsIsMutable();
    inputEncodings_.remove(index);
  }

  public static final int OUTPUT_ENCODINGS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<Polo$Options.Encoding> outputEncodings_;
  public List<Polo$Options.Encoding> getOutputEncodingsList() {
    return outputEncodings_;
  }
  public List<? extends Polo$Options.EncodingOrBuilder>
      getOutputEncodingsOrBuilderList() {
    return outputEncodings_;
  }
  public int getOutputEncodingsCount() {
    return outputEncodings_.size();
  }
  public Polo$Options.Encoding getOutputEncodings(int index) {
    return outputEncodings_.get(index);
  }
  public Polo$Options.EncodingOrBuilder getOutputEncodingsOrBuilder(
      int index) {
    return outputEncodings_.get(index);
  }
  private void ensureOutputEncodingsIsMutable() {
    Internal.ProtobufList<Polo$Options.Encoding> tmp = outputEncodings_;
    if (!tmp.isModifiable()) {
      outputEncodings_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setOutputEncodings(
      int index, Polo$Options.Encoding value) {
    value.getClass();
  ensureOutputEncodingsIsMutable();
    outputEncodings_.set(index, value);
  }
  private void setOutputEncodings(
      int index, Polo$Options.Encoding.Builder builderForValue) {
    ensureOutputEncodingsIsMutable();
    outputEncodings_.set(index, builderForValue.build());
  }
  private void addOutputEncodings(Polo$Options.Encoding value) {
    value.getClass();
  ensureOutputEncodingsIsMutable();
    outputEncodings_.add(value);
  }
  private void addOutputEncodings(
      int index, Polo$Options.Encoding value) {
    value.getClass();
  ensureOutputEncodingsIsMutable();
    outputEncodings_.add(index, value);
  }
  private void addOutputEncodings(
      Polo$Options.Encoding.Builder builderForValue) {
    ensureOutputEncodingsIsMutable();
    outputEncodings_.add(builderForValue.build());
  }
  private void addOutputEncodings(
      int index, Polo$Options.Encoding.Builder builderForValue) {
    ensureOutputEncodingsIsMutable();
    outputEncodings_.add(index, builderForValue.build());
  }
  private void addAllOutputEncodings(
      Iterable<? extends Polo$Options.Encoding> values) {
    ensureOutputEncodingsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, outputEncodings_);
  }
  private void clearOutputEncodings() {
    outputEncodings_ = emptyProtobufList();
  }
  private void removeOutputEncodings(int index) {
    ensureOutputEncodingsIsMutable();
    outputEncodings_.remove(index);
  }

  public static final int PREFERRED_ROLE_FIELD_NUMBER = 3;
  private int preferredRole_;
  public int getPreferredRoleValue() {
    return preferredRole_;
  }
  public Polo$Options.RoleType getPreferredRole() {
    Polo$Options.RoleType result = Polo$Options.RoleType.forNumber(preferredRole_);
    return result == null ? Polo$Options.RoleType.UNRECOGNIZED : result;
  }
  private void setPreferredRoleValue(int value) {
      preferredRole_ = value;
  }
  private void setPreferredRole(Polo$Options.RoleType value) {
    preferredRole_ = value.getNumber();

  }
  private void clearPreferredRole() {

    preferredRole_ = 0;
  }

  public static Polo$Options parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Polo$Options parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Polo$Options parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Polo$Options parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Polo$Options parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Polo$Options parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Polo$Options parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Polo$Options parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Polo$Options parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Polo$Options parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Polo$Options parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Polo$Options parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Polo$Options prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Polo$Options, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addInputEncodings(Polo$Options.Encoding value) {
      copyOnWrite();
      instance.addInputEncodings(value);
      return this;
    }

    /**
     * @param value The preferredRole to set.
     * @return This builder for chaining.
     */
    public Builder setPreferredRole(RoleType value) {
      copyOnWrite();
      instance.setPreferredRole(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Polo$Options();
      }
      case NEW_BUILDER: {
        return new Polo$Options.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "inputEncodings_",
            Polo$Options.Encoding.class,
            "outputEncodings_",
            Polo$Options.Encoding.class,
            "preferredRole_",
          };
          // Field layout descriptor read by the protobuf-lite runtime
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002\u001b\u0003" +
              "\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Polo$Options> parser = PARSER;
        if (parser == null) {
          synchronized (Polo$Options.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Polo$Options>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Polo$Options DEFAULT_INSTANCE;
  static {
    Polo$Options defaultInstance = new Polo$Options();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Polo$Options.class, defaultInstance);
  }

  public static Polo$Options getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Polo$Options> PARSER;

  public static com.google.protobuf.Parser<Polo$Options> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
