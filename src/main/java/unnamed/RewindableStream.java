package unnamed;

/** The caller's input in a pooled buffered stream, marked at its start so each header read can go back to it. */
public class RewindableStream {
    /**
     * Built and marked in the constructor, so the mark is at the first byte of the input.
     */
    public BufferedImageStream stream;

    public RewindableStream(ImageInput input, BytePool pool) {
        stream = new BufferedImageStream(input, pool);
        // Up to 5 MiB (5 × 1024 × 1024) may be read and still rewound.
        stream.mark(5242880);
    }
}
