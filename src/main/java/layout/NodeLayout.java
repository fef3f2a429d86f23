/*
 * Holds a mutable box as four doubles, all 0 until set. setLocation and setSize change it in
 * place, so every holder of the same instance sees the change; the values are stored as given.
 */
package layout;

/**
 * The box of a node: upper-left corner, width and height.
 */
public class NodeLayout
{
    private double x;
    private double y;
    private double width;
    private double height;
    
    public double getX()
    {
        return x;
    }
    
    public double getY()
    {
        return y;
    }
    
    public double getWidth()
    {
        return width;
    }
    
    public double getHeight()
    {
        return height;
    }
    
    public void setLocation(double x, double y)
    {
        this.x = x;
        this.y = y;
    }
    
    public void setSize(double width, double height)
    {
        this.width = width;
        this.height = height;
    }
}
