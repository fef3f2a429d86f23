package layout;

import java.util.Comparator;

/**
 * Orders edge fragments by their slot position, ascending.
 */
final class FragmentComparator implements Comparator
{
    FragmentComparator(ColumnLayout layout)
    {
    }
    
    public int compare(Object a, Object b)
    {
        return Double.compare(((LayoutFragment) a).position, ((LayoutFragment) b).position);
    }
}
