// Plain stand-in for the call audio engine (io.agora.rtc): the engine's event handler, of which the app overrides nothing.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
}
