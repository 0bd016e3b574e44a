// Stand-in for Luban (top.zibin.luban; not served by any registry): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** Compression progress, reported on the main thread once per file. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
