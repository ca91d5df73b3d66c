package concurrent;

import kotlin.jvm.functions.Function0;

/** A thread that runs a block (what Kotlin's thread { } makes); start() it. */
public final class LogUploadThread extends Thread {
    private final Function0<?> block;

    public LogUploadThread(Function0<?> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
