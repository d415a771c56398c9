// Plain stand-in for the call audio engine (io.agora.rtc), written from the app's callers: it carries no audio; a recording
// is written as a silent AAC (ADTS) file as long as the recording lasted.
package io.agora.rtc;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;

public class RtcEngine {
    private static RtcEngine engine;
    private String recordPath;
    private long recordStart;

    // ADTS header (AAC LC, 16 kHz, mono, 11-byte frame) followed by one silent raw frame of 1024 samples (64 ms).
    private static final byte[] SILENT_FRAME = {(byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x01, 0x7F, (byte) 0xFC,
            0x01, 0x40, 0x20, 0x07};

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (engine == null) engine = new RtcEngine();
        return engine;
    }

    public static synchronized void destroy() {
        engine = null;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        return 0;
    }

    public int leaveChannel() {
        stopAudioRecording();
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int startAudioRecording(String filePath, int quality) {
        recordPath = filePath;
        recordStart = System.currentTimeMillis();
        return write(1, false);
    }

    public int stopAudioRecording() {
        if (recordPath == null) return 0;
        int r = write((System.currentTimeMillis() - recordStart) / 64, true);
        recordPath = null;
        return r;
    }

    private int write(long frames, boolean append) {
        try (FileOutputStream out = new FileOutputStream(recordPath, append)) {
            for (long i = 0; i < frames; i++) out.write(SILENT_FRAME);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
