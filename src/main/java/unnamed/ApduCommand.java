package unnamed;

/**
 * The command a tag element is created for. The element constructors that take it ignore it, so
 * it carries nothing.
 */
public final class ApduCommand {
}
