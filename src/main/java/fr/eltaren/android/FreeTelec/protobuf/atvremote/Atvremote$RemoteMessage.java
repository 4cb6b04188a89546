package fr.eltaren.android.FreeTelec.protobuf.atvremote;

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
import java.util.Objects;

/**
 * Protobuf type {@code RemoteMessage}
 */
public final  class Atvremote$RemoteMessage extends
        GeneratedMessageLite<
                Atvremote$RemoteMessage, Atvremote$RemoteMessage.Builder> implements
        MessageLiteOrBuilder {
    private Atvremote$RemoteMessage() {
    }
    public enum RequestCase implements Internal.EnumLite {
        CONFIGURE(1),
        SET_ACTIVE(2),
        PING_REQUEST(8),
        PING_RESPONSE(9),
        KEY_INJECT(10),
        IME_KEY_INJECT(20),
        IME_BATCH_EDIT(21),
        IME_SHOW_REQUEST(22),
        VOICE_BEGIN(30),
        VOICE_PAYLOAD(31),
        VOICE_END(32),
        SET_VOLUME_LEVEL(50),
        ADJUST_VOLUME_LEVEL(51),
        SET_PREFERRED_AUDIO_DEVICE(60),
        RESET_PREFERRED_AUDIO_DEVICE(61),
        APP_LINK_LAUNCH_REQUEST(90),
        REQUEST_NOT_SET(0);
        private final int value;
        private RequestCase(int value) {
            this.value = value;
        }

        public static RequestCase forNumber(int value) {
            switch (value) {
                case 1: return CONFIGURE;
                case 2: return SET_ACTIVE;
                case 8: return PING_REQUEST;
                case 9: return PING_RESPONSE;
                case 10: return KEY_INJECT;
                case 20: return IME_KEY_INJECT;
                case 21: return IME_BATCH_EDIT;
                case 22: return IME_SHOW_REQUEST;
                case 30: return VOICE_BEGIN;
                case 31: return VOICE_PAYLOAD;
                case 32: return VOICE_END;
                case 50: return SET_VOLUME_LEVEL;
                case 51: return ADJUST_VOLUME_LEVEL;
                case 60: return SET_PREFERRED_AUDIO_DEVICE;
                case 61: return RESET_PREFERRED_AUDIO_DEVICE;
                case 90: return APP_LINK_LAUNCH_REQUEST;
                case 0: return REQUEST_NOT_SET;
                default: return null;
            }
        }
        @Override
        public int getNumber() {
            return this.value;
        }
    };

    private int requestCase_ = 0;
    private Object request_;
    public RequestCase
    getRequestCase() {
        return RequestCase.forNumber(
                requestCase_);
    }

    private void clearRequest() {
        requestCase_ = 0;
        request_ = null;
    }

    public static final int CONFIGURE_FIELD_NUMBER = 1;
    /**
     * <code>Configure configure = 1;</code>
     */
    public boolean hasConfigure() {
        return requestCase_ == 1;
    }
    /**
     * <code>Configure configure = 1;</code>
     */
    public Atvremote$Configure getConfigure() {
        if (requestCase_ == 1) {
            return (Atvremote$Configure) request_;
        }
        return Atvremote$Configure.getDefaultInstance();
    }
    /**
     * <code>Configure configure = 1;</code>
     */
    private void setConfigure(Atvremote$Configure value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 1;
    }
    /**
     * <code>Configure configure = 1;</code>
     */
    private void setConfigure(Atvremote$Configure.ConfigureBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 1;
    }
    /**
     * <code>Configure configure = 1;</code>
     */
    private void mergeConfigure(Atvremote$Configure value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 1 &&
                request_ != Atvremote$Configure.getDefaultInstance()) {
            request_ = Atvremote$Configure.newBuilder((Atvremote$Configure) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 1;
    }
    /**
     * <code>Configure configure = 1;</code>
     */
    private void clearConfigure() {
        if (requestCase_ == 1) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int SET_ACTIVE_FIELD_NUMBER = 2;
    /**
     * <code>SetActive set_active = 2;</code>
     */
    public boolean hasSetActive() {
        return requestCase_ == 2;
    }
    /**
     * <code>SetActive set_active = 2;</code>
     */
    public Atvremote$SetActive getSetActive() {
        if (requestCase_ == 2) {
            return (Atvremote$SetActive) request_;
        }
        return Atvremote$SetActive.getDefaultInstance();
    }
    /**
     * <code>SetActive set_active = 2;</code>
     */
    private void setSetActive(Atvremote$SetActive value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 2;
    }
    /**
     * <code>SetActive set_active = 2;</code>
     */
    private void setSetActive(Atvremote$SetActive.SetActiveBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 2;
    }
    /**
     * <code>SetActive set_active = 2;</code>
     */
    private void mergeSetActive(Atvremote$SetActive value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 2 &&
                request_ != Atvremote$SetActive.getDefaultInstance()) {
            request_ = Atvremote$SetActive.newBuilder((Atvremote$SetActive) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 2;
    }
    /**
     * <code>SetActive set_active = 2;</code>
     */
    private void clearSetActive() {
        if (requestCase_ == 2) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int PING_REQUEST_FIELD_NUMBER = 8;
    /**
     * <code>PingRequest ping_request = 8;</code>
     */
    public boolean hasPingRequest() {
        return requestCase_ == 8;
    }
    /**
     * <code>PingRequest ping_request = 8;</code>
     */
    public Atvremote$PingRequest getPingRequest() {
        if (requestCase_ == 8) {
            return (Atvremote$PingRequest) request_;
        }
        return Atvremote$PingRequest.getDefaultInstance();
    }
    /**
     * <code>PingRequest ping_request = 8;</code>
     */
    private void setPingRequest(Atvremote$PingRequest value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 8;
    }
    /**
     * <code>PingRequest ping_request = 8;</code>
     */
    private void setPingRequest(Atvremote$PingRequest.PingRequestBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 8;
    }
    /**
     * <code>PingRequest ping_request = 8;</code>
     */
    private void mergePingRequest(Atvremote$PingRequest value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 8 &&
                request_ != Atvremote$PingRequest.getDefaultInstance()) {
            request_ = Atvremote$PingRequest.newBuilder((Atvremote$PingRequest) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 8;
    }
    /**
     * <code>PingRequest ping_request = 8;</code>
     */
    private void clearPingRequest() {
        if (requestCase_ == 8) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int PING_RESPONSE_FIELD_NUMBER = 9;
    /**
     * <code>PingResponse ping_response = 9;</code>
     */
    public boolean hasPingResponse() {
        return requestCase_ == 9;
    }
    /**
     * <code>PingResponse ping_response = 9;</code>
     */
    public Atvremote$PingResponse getPingResponse() {
        if (requestCase_ == 9) {
            return (Atvremote$PingResponse) request_;
        }
        return Atvremote$PingResponse.getDefaultInstance();
    }
    /**
     * <code>PingResponse ping_response = 9;</code>
     */
    private void setPingResponse(Atvremote$PingResponse value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 9;
    }
    /**
     * <code>PingResponse ping_response = 9;</code>
     */
    private void setPingResponse(Atvremote$PingResponse.PingResponseBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 9;
    }
    /**
     * <code>PingResponse ping_response = 9;</code>
     */
    private void mergePingResponse(Atvremote$PingResponse value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 9 &&
                request_ != Atvremote$PingResponse.getDefaultInstance()) {
            request_ = Atvremote$PingResponse.newBuilder((Atvremote$PingResponse) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 9;
    }
    /**
     * <code>PingResponse ping_response = 9;</code>
     */
    private void clearPingResponse() {
        if (requestCase_ == 9) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int KEY_INJECT_FIELD_NUMBER = 10;
    /**
     * <code>KeyInject key_inject = 10;</code>
     */
    public boolean hasKeyInject() {
        return requestCase_ == 10;
    }
    /**
     * <code>KeyInject key_inject = 10;</code>
     */
    public Atvremote$KeyInject getKeyInject() {
        if (requestCase_ == 10) {
            return (Atvremote$KeyInject) request_;
        }
        return Atvremote$KeyInject.getDefaultInstance();
    }
    /**
     * <code>KeyInject key_inject = 10;</code>
     */
    private void setKeyInject(Atvremote$KeyInject value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 10;
    }
    /**
     * <code>KeyInject key_inject = 10;</code>
     */
    private void setKeyInject(Atvremote$KeyInject.KeyInjectBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 10;
    }
    /**
     * <code>KeyInject key_inject = 10;</code>
     */
    private void mergeKeyInject(Atvremote$KeyInject value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 10 &&
                request_ != Atvremote$KeyInject.getDefaultInstance()) {
            request_ = Atvremote$KeyInject.newBuilder((Atvremote$KeyInject) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 10;
    }
    /**
     * <code>KeyInject key_inject = 10;</code>
     */
    private void clearKeyInject() {
        if (requestCase_ == 10) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int IME_KEY_INJECT_FIELD_NUMBER = 20;
    /**
     * <code>ImeKeyInject ime_key_inject = 20;</code>
     */
    public boolean hasImeKeyInject() {
        return requestCase_ == 20;
    }
    /**
     * <code>ImeKeyInject ime_key_inject = 20;</code>
     */
    public Atvremote$ImeKeyInject getImeKeyInject() {
        if (requestCase_ == 20) {
            return (Atvremote$ImeKeyInject) request_;
        }
        return Atvremote$ImeKeyInject.getDefaultInstance();
    }
    /**
     * <code>ImeKeyInject ime_key_inject = 20;</code>
     */
    private void setImeKeyInject(Atvremote$ImeKeyInject value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 20;
    }
    /**
     * <code>ImeKeyInject ime_key_inject = 20;</code>
     */
    private void setImeKeyInject(Atvremote$ImeKeyInject.Builder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 20;
    }
    /**
     * <code>ImeKeyInject ime_key_inject = 20;</code>
     */
    private void mergeImeKeyInject(Atvremote$ImeKeyInject value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 20 &&
                request_ != Atvremote$ImeKeyInject.getDefaultInstance()) {
            request_ = Atvremote$ImeKeyInject.newBuilder((Atvremote$ImeKeyInject) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 20;
    }
    /**
     * <code>ImeKeyInject ime_key_inject = 20;</code>
     */
    private void clearImeKeyInject() {
        if (requestCase_ == 20) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int IME_BATCH_EDIT_FIELD_NUMBER = 21;
    /**
     * <code>ImeBatchEdit ime_batch_edit = 21;</code>
     */
    public boolean hasImeBatchEdit() {
        return requestCase_ == 21;
    }
    /**
     * <code>ImeBatchEdit ime_batch_edit = 21;</code>
     */
    public Atvremote$ImeBatchEdit getImeBatchEdit() {
        if (requestCase_ == 21) {
            return (Atvremote$ImeBatchEdit) request_;
        }
        return Atvremote$ImeBatchEdit.getDefaultInstance();
    }
    /**
     * <code>ImeBatchEdit ime_batch_edit = 21;</code>
     */
    private void setImeBatchEdit(Atvremote$ImeBatchEdit value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 21;
    }
    /**
     * <code>ImeBatchEdit ime_batch_edit = 21;</code>
     */
    private void setImeBatchEdit(Atvremote$ImeBatchEdit.ImeBatchEditBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 21;
    }
    /**
     * <code>ImeBatchEdit ime_batch_edit = 21;</code>
     */
    private void mergeImeBatchEdit(Atvremote$ImeBatchEdit value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 21 &&
                request_ != Atvremote$ImeBatchEdit.getDefaultInstance()) {
            request_ = Atvremote$ImeBatchEdit.newBuilder((Atvremote$ImeBatchEdit) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 21;
    }
    /**
     * <code>ImeBatchEdit ime_batch_edit = 21;</code>
     */
    private void clearImeBatchEdit() {
        if (requestCase_ == 21) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int IME_SHOW_REQUEST_FIELD_NUMBER = 22;
    /**
     * <code>ImeShowRequest ime_show_request = 22;</code>
     */
    public boolean hasImeShowRequest() {
        return requestCase_ == 22;
    }
    /**
     * <code>ImeShowRequest ime_show_request = 22;</code>
     */
    public Atvremote$ImeShowRequest getImeShowRequest() {
        if (requestCase_ == 22) {
            return (Atvremote$ImeShowRequest) request_;
        }
        return Atvremote$ImeShowRequest.getDefaultInstance();
    }
    /**
     * <code>ImeShowRequest ime_show_request = 22;</code>
     */
    private void setImeShowRequest(Atvremote$ImeShowRequest value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 22;
    }
    /**
     * <code>ImeShowRequest ime_show_request = 22;</code>
     */
    private void setImeShowRequest(Atvremote$ImeShowRequest.ImeShowRequestBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 22;
    }
    /**
     * <code>ImeShowRequest ime_show_request = 22;</code>
     */
    private void mergeImeShowRequest(Atvremote$ImeShowRequest value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 22 &&
                request_ != Atvremote$ImeShowRequest.getDefaultInstance()) {
            request_ = Atvremote$ImeShowRequest.newBuilder((Atvremote$ImeShowRequest) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 22;
    }
    /**
     * <code>ImeShowRequest ime_show_request = 22;</code>
     */
    private void clearImeShowRequest() {
        if (requestCase_ == 22) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int VOICE_BEGIN_FIELD_NUMBER = 30;
    /**
     * <code>Placeholder voice_begin = 30;</code>
     */
    public boolean hasVoiceBegin() {
        return requestCase_ == 30;
    }
    /**
     * <code>Placeholder voice_begin = 30;</code>
     */
    public Atvremote$Placeholder getVoiceBegin() {
        if (requestCase_ == 30) {
            return (Atvremote$Placeholder) request_;
        }
        return Atvremote$Placeholder.getDefaultInstance();
    }
    /**
     * <code>Placeholder voice_begin = 30;</code>
     */
    private void setVoiceBegin(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 30;
    }
    /**
     * <code>Placeholder voice_begin = 30;</code>
     */
    private void setVoiceBegin(Atvremote$Placeholder.PlaceholderBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 30;
    }
    /**
     * <code>Placeholder voice_begin = 30;</code>
     */
    private void mergeVoiceBegin(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 30 &&
                request_ != Atvremote$Placeholder.getDefaultInstance()) {
            request_ = Atvremote$Placeholder.newBuilder((Atvremote$Placeholder) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 30;
    }
    /**
     * <code>Placeholder voice_begin = 30;</code>
     */
    private void clearVoiceBegin() {
        if (requestCase_ == 30) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int VOICE_PAYLOAD_FIELD_NUMBER = 31;
    /**
     * <code>Placeholder voice_payload = 31;</code>
     */
    public boolean hasVoicePayload() {
        return requestCase_ == 31;
    }
    /**
     * <code>Placeholder voice_payload = 31;</code>
     */
    public Atvremote$Placeholder getVoicePayload() {
        if (requestCase_ == 31) {
            return (Atvremote$Placeholder) request_;
        }
        return Atvremote$Placeholder.getDefaultInstance();
    }
    /**
     * <code>Placeholder voice_payload = 31;</code>
     */
    private void setVoicePayload(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 31;
    }
    /**
     * <code>Placeholder voice_payload = 31;</code>
     */
    private void setVoicePayload(Atvremote$Placeholder.PlaceholderBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 31;
    }
    /**
     * <code>Placeholder voice_payload = 31;</code>
     */
    private void mergeVoicePayload(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 31 &&
                request_ != Atvremote$Placeholder.getDefaultInstance()) {
            request_ = Atvremote$Placeholder.newBuilder((Atvremote$Placeholder) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 31;
    }
    /**
     * <code>Placeholder voice_payload = 31;</code>
     */
    private void clearVoicePayload() {
        if (requestCase_ == 31) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int VOICE_END_FIELD_NUMBER = 32;
    /**
     * <code>Placeholder voice_end = 32;</code>
     */
    public boolean hasVoiceEnd() {
        return requestCase_ == 32;
    }
    /**
     * <code>Placeholder voice_end = 32;</code>
     */
    public Atvremote$Placeholder getVoiceEnd() {
        if (requestCase_ == 32) {
            return (Atvremote$Placeholder) request_;
        }
        return Atvremote$Placeholder.getDefaultInstance();
    }
    /**
     * <code>Placeholder voice_end = 32;</code>
     */
    private void setVoiceEnd(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 32;
    }
    /**
     * <code>Placeholder voice_end = 32;</code>
     */
    private void setVoiceEnd(Atvremote$Placeholder.PlaceholderBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 32;
    }
    /**
     * <code>Placeholder voice_end = 32;</code>
     */
    private void mergeVoiceEnd(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 32 &&
                request_ != Atvremote$Placeholder.getDefaultInstance()) {
            request_ = Atvremote$Placeholder.newBuilder((Atvremote$Placeholder) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 32;
    }
    /**
     * <code>Placeholder voice_end = 32;</code>
     */
    private void clearVoiceEnd() {
        if (requestCase_ == 32) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int SET_VOLUME_LEVEL_FIELD_NUMBER = 50;
    /**
     * <code>Placeholder set_volume_level = 50;</code>
     */
    public boolean hasSetVolumeLevel() {
        return requestCase_ == 50;
    }
    /**
     * <code>Placeholder set_volume_level = 50;</code>
     */
    public Atvremote$Placeholder getSetVolumeLevel() {
        if (requestCase_ == 50) {
            return (Atvremote$Placeholder) request_;
        }
        return Atvremote$Placeholder.getDefaultInstance();
    }
    /**
     * <code>Placeholder set_volume_level = 50;</code>
     */
    private void setSetVolumeLevel(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 50;
    }
    /**
     * <code>Placeholder set_volume_level = 50;</code>
     */
    private void setSetVolumeLevel(Atvremote$Placeholder.PlaceholderBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 50;
    }
    /**
     * <code>Placeholder set_volume_level = 50;</code>
     */
    private void mergeSetVolumeLevel(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 50 &&
                request_ != Atvremote$Placeholder.getDefaultInstance()) {
            request_ = Atvremote$Placeholder.newBuilder((Atvremote$Placeholder) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 50;
    }
    /**
     * <code>Placeholder set_volume_level = 50;</code>
     */
    private void clearSetVolumeLevel() {
        if (requestCase_ == 50) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int ADJUST_VOLUME_LEVEL_FIELD_NUMBER = 51;
    /**
     * <code>Placeholder adjust_volume_level = 51;</code>
     */
    public boolean hasAdjustVolumeLevel() {
        return requestCase_ == 51;
    }
    /**
     * <code>Placeholder adjust_volume_level = 51;</code>
     */
    public Atvremote$Placeholder getAdjustVolumeLevel() {
        if (requestCase_ == 51) {
            return (Atvremote$Placeholder) request_;
        }
        return Atvremote$Placeholder.getDefaultInstance();
    }
    /**
     * <code>Placeholder adjust_volume_level = 51;</code>
     */
    private void setAdjustVolumeLevel(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 51;
    }
    /**
     * <code>Placeholder adjust_volume_level = 51;</code>
     */
    private void setAdjustVolumeLevel(Atvremote$Placeholder.PlaceholderBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 51;
    }
    /**
     * <code>Placeholder adjust_volume_level = 51;</code>
     */
    private void mergeAdjustVolumeLevel(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 51 &&
                request_ != Atvremote$Placeholder.getDefaultInstance()) {
            request_ = Atvremote$Placeholder.newBuilder((Atvremote$Placeholder) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 51;
    }
    /**
     * <code>Placeholder adjust_volume_level = 51;</code>
     */
    private void clearAdjustVolumeLevel() {
        if (requestCase_ == 51) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int SET_PREFERRED_AUDIO_DEVICE_FIELD_NUMBER = 60;
    /**
     * <code>Placeholder set_preferred_audio_device = 60;</code>
     */
    public boolean hasSetPreferredAudioDevice() {
        return requestCase_ == 60;
    }
    /**
     * <code>Placeholder set_preferred_audio_device = 60;</code>
     */
    public Atvremote$Placeholder getSetPreferredAudioDevice() {
        if (requestCase_ == 60) {
            return (Atvremote$Placeholder) request_;
        }
        return Atvremote$Placeholder.getDefaultInstance();
    }
    /**
     * <code>Placeholder set_preferred_audio_device = 60;</code>
     */
    private void setSetPreferredAudioDevice(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 60;
    }
    /**
     * <code>Placeholder set_preferred_audio_device = 60;</code>
     */
    private void setSetPreferredAudioDevice(Atvremote$Placeholder.PlaceholderBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 60;
    }
    /**
     * <code>Placeholder set_preferred_audio_device = 60;</code>
     */
    private void mergeSetPreferredAudioDevice(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 60 &&
                request_ != Atvremote$Placeholder.getDefaultInstance()) {
            request_ = Atvremote$Placeholder.newBuilder((Atvremote$Placeholder) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 60;
    }
    /**
     * <code>Placeholder set_preferred_audio_device = 60;</code>
     */
    private void clearSetPreferredAudioDevice() {
        if (requestCase_ == 60) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int RESET_PREFERRED_AUDIO_DEVICE_FIELD_NUMBER = 61;
    /**
     * <code>Placeholder reset_preferred_audio_device = 61;</code>
     */
    public boolean hasResetPreferredAudioDevice() {
        return requestCase_ == 61;
    }
    /**
     * <code>Placeholder reset_preferred_audio_device = 61;</code>
     */
    public Atvremote$Placeholder getResetPreferredAudioDevice() {
        if (requestCase_ == 61) {
            return (Atvremote$Placeholder) request_;
        }
        return Atvremote$Placeholder.getDefaultInstance();
    }
    /**
     * <code>Placeholder reset_preferred_audio_device = 61;</code>
     */
    private void setResetPreferredAudioDevice(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 61;
    }
    /**
     * <code>Placeholder reset_preferred_audio_device = 61;</code>
     */
    private void setResetPreferredAudioDevice(Atvremote$Placeholder.PlaceholderBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 61;
    }
    /**
     * <code>Placeholder reset_preferred_audio_device = 61;</code>
     */
    private void mergeResetPreferredAudioDevice(Atvremote$Placeholder value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 61 &&
                request_ != Atvremote$Placeholder.getDefaultInstance()) {
            request_ = Atvremote$Placeholder.newBuilder((Atvremote$Placeholder) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 61;
    }
    /**
     * <code>Placeholder reset_preferred_audio_device = 61;</code>
     */
    private void clearResetPreferredAudioDevice() {
        if (requestCase_ == 61) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int APP_LINK_LAUNCH_REQUEST_FIELD_NUMBER = 90;
    /**
     * <code>AppLinkLaunchRequest app_link_launch_request = 90;</code>
     */
    public boolean hasAppLinkLaunchRequest() {
        return requestCase_ == 90;
    }
    /**
     * <code>AppLinkLaunchRequest app_link_launch_request = 90;</code>
     */
    public Atvremote$AppLinkLaunchRequest getAppLinkLaunchRequest() {
        if (requestCase_ == 90) {
            return (Atvremote$AppLinkLaunchRequest) request_;
        }
        return Atvremote$AppLinkLaunchRequest.getDefaultInstance();
    }
    /**
     * <code>AppLinkLaunchRequest app_link_launch_request = 90;</code>
     */
    private void setAppLinkLaunchRequest(Atvremote$AppLinkLaunchRequest value) {
        Objects.requireNonNull(value);
        request_ = value;
        requestCase_ = 90;
    }
    /**
     * <code>AppLinkLaunchRequest app_link_launch_request = 90;</code>
     */
    private void setAppLinkLaunchRequest(Atvremote$AppLinkLaunchRequest.AppLinkLaunchRequestBuilder builderForValue) {
        request_ = builderForValue.build();
        requestCase_ = 90;
    }
    /**
     * <code>AppLinkLaunchRequest app_link_launch_request = 90;</code>
     */
    private void mergeAppLinkLaunchRequest(Atvremote$AppLinkLaunchRequest value) {
        Objects.requireNonNull(value);
        if (requestCase_ == 90 &&
                request_ != Atvremote$AppLinkLaunchRequest.getDefaultInstance()) {
            request_ = Atvremote$AppLinkLaunchRequest.newBuilder((Atvremote$AppLinkLaunchRequest) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 90;
    }
    /**
     * <code>AppLinkLaunchRequest app_link_launch_request = 90;</code>
     */
    private void clearAppLinkLaunchRequest() {
        if (requestCase_ == 90) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static Atvremote$RemoteMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Atvremote$RemoteMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Atvremote$RemoteMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Atvremote$RemoteMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Atvremote$RemoteMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Atvremote$RemoteMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Atvremote$RemoteMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Atvremote$RemoteMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Atvremote$RemoteMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Atvremote$RemoteMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Atvremote$RemoteMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Atvremote$RemoteMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Atvremote$RemoteMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RemoteMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Atvremote$RemoteMessage, Builder> implements
            MessageLiteOrBuilder {
        // Construct using fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$RemoteMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>Configure configure = 1;</code>
         */
        public Builder setConfigure(Atvremote$Configure value) {
            copyOnWrite();
            instance.setConfigure(value);
            return this;
        }

        /**
         * <code>SetActive set_active = 2;</code>
         */
        public Builder setSetActive(Atvremote$SetActive value) {
            copyOnWrite();
            instance.setSetActive(value);
            return this;
        }

        /**
         * <code>PingResponse ping_response = 9;</code>
         */
        public Builder setPingResponse(Atvremote$PingResponse value) {
            copyOnWrite();
            instance.setPingResponse(value);
            return this;
        }

        /**
         * <code>KeyInject key_inject = 10;</code>
         */
        public Builder setKeyInject(Atvremote$KeyInject value) {
            copyOnWrite();
            instance.setKeyInject(value);
            return this;
        }

        /**
         * <code>AppLinkLaunchRequest app_link_launch_request = 90;</code>
         */
        public Builder setAppLinkLaunchRequest(Atvremote$AppLinkLaunchRequest value) {
            copyOnWrite();
            instance.setAppLinkLaunchRequest(value);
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
                return new Atvremote$RemoteMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "request_",
                        "requestCase_",
                        Atvremote$Configure.class,
                        Atvremote$SetActive.class,
                        Atvremote$PingRequest.class,
                        Atvremote$PingResponse.class,
                        Atvremote$KeyInject.class,
                        Atvremote$ImeKeyInject.class,
                        Atvremote$ImeBatchEdit.class,
                        Atvremote$ImeShowRequest.class,
                        Atvremote$Placeholder.class,
                        Atvremote$Placeholder.class,
                        Atvremote$Placeholder.class,
                        Atvremote$Placeholder.class,
                        Atvremote$Placeholder.class,
                        Atvremote$Placeholder.class,
                        Atvremote$Placeholder.class,
                        Atvremote$AppLinkLaunchRequest.class,
                };
                String info =
                        "\u0000\u0010\u0001\u0000\u0001Z\u0010\u0000\u0000\u0000\u0001<\u0000\u0002<" +
                                "\u0000\b<\u0000\t<\u0000\n<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000\u001e<" +
                                "\u0000\u001f<\u0000 <\u00002<\u00003<\u0000<<\u0000=<\u0000Z<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Atvremote$RemoteMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (Atvremote$RemoteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Atvremote$RemoteMessage>(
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


    private static final Atvremote$RemoteMessage DEFAULT_INSTANCE;
    static {
        Atvremote$RemoteMessage defaultInstance = new Atvremote$RemoteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Atvremote$RemoteMessage.class, defaultInstance);
    }

    public static Atvremote$RemoteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Atvremote$RemoteMessage> PARSER;

    public static com.google.protobuf.Parser<Atvremote$RemoteMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
