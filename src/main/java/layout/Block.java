package layout;

import app.reflect.NodeList;

import java.awt.geom.Rectangle2D;

/**
 * One block of the cut layout. Its bounds start empty; fragments holds the edge segments that cross
 * its right boundary and stays null until the block is closed.
 */
class Block
{
    Rectangle2D.Double bounds = new Rectangle2D.Double(0,0,-1,-1);
    double position;            // x of the right boundary
    double offsetX;
    double offsetY;
    int index;                  // position in the column array
    NodeList fragments;
    NodeList sortedFragments = new NodeList();
    NodeList nodes = new NodeList();
    
    Block(double position)
    {
        this.position = position;
    }
}
