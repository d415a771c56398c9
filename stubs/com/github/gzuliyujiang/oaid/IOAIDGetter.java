// Replacement of the OAID library (com.github.gzuliyujiang.oaid), written from the app's
// callers: the callback that receives the OAID or the error.
package com.github.gzuliyujiang.oaid;

public interface IOAIDGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
