package layout;

/**
 * Base of the layouts. A core layout, if set, is for the subclass to run first.
 */
public abstract class LayoutBase
{
    private LayoutBase coreLayout;
    
    public LayoutBase getCoreLayout()
    {
        return coreLayout;
    }
    
    public void setCoreLayout(LayoutBase coreLayout)
    {
        this.coreLayout = coreLayout;
    }
    
    public abstract boolean canLayout(LayoutGraph graph);
    
    public abstract void doLayout(LayoutGraph graph);
}
