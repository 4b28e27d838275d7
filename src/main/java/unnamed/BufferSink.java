package unnamed;

/**
 * Contract for a sink that queues values, flushes, seeks, releases, polls and peeks.
 */
public interface BufferSink {
    void enqueue(ValueHolder5 value);

    void flush();

    void seek(long position);

    void release();

    Object poll();

    Object peek();
}
