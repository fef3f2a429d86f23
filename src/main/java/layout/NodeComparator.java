package layout;

import java.util.Comparator;

/**
 * Orders sweep events by x. Equal x compare as 0, and NodeList.sort keeps their order.
 */
final class NodeComparator implements Comparator
{
    NodeComparator(ComparatorTag tag)
    {
    }
    
    public int compare(Object a, Object b)
    {
        return Double.compare(((Span) a).start, ((Span) b).start);
    }
}
