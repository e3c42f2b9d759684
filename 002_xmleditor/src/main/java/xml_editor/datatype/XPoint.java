package xml_editor.datatype;

/**
 * A line under a text: from (x1, y1) to (x2, y2), the x values being character positions in s.
 */
public class XPoint
{
	public int x1;
	public int y1;
	public int x2;
	public int y2;
	public String s;

	public XPoint(int x1, int y1, int x2, int y2, String s)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.s = s;
	}
}
