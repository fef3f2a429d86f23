package layout;

/**
 * Tag argument of the NodeComparator constructor; carries nothing.
 */
final class ComparatorTag
{
}
