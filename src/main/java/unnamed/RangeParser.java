package unnamed;

/** Reads byte ranges from headers; SharedKey.parseContentRange does the reading. */
public class RangeParser {
}
