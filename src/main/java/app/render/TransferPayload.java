package app.render;

/**
 * The content of a clipboard transfer.
 */
public class TransferPayload {
}
