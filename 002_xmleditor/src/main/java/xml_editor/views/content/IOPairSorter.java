/*
 * Orders table rows of input/output pairs by their old or their new text, using the collator
 * inherited from ViewerSorter. The criterion is fixed when the sorter is built.
 */
package xml_editor.views.content;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

import xml_editor.datatype.InputOutputPair;

public class IOPairSorter extends ViewerSorter
{
	public static final int TEXT_OLD = 1;
	public static final int TEXT_NEW = 2;
	private int criteria;

	public IOPairSorter(int criteria) {
		super();
		this.criteria = criteria;
	}

  public int compare(Viewer viewer, Object o1, Object o2) {

    InputOutputPair pair1 = (InputOutputPair) o1;
    InputOutputPair pair2 = (InputOutputPair) o2;

    switch (criteria) {
	    case TEXT_NEW:
	      return compareTextNew(pair1, pair2);
	    case TEXT_OLD:
	      return compareTextOld(pair1, pair2);
	    // Any other criterion compares every pair as equal.
	    default:
	      return 0;
	    }
	  } 

  protected int compareTextNew(InputOutputPair pair1, InputOutputPair pair2) {
	  // The collator compares by locale rules rather than by raw character codes.
	  return collator.compare(pair1.getTextNew(),pair2.getTextNew());
  }

  protected int compareTextOld(InputOutputPair pair1, InputOutputPair pair2) {
	  return collator.compare(pair1.getTextOld(), pair2.getTextOld());
  }
  public int getCriteria(){
	  return this.criteria;
  }
  
}
