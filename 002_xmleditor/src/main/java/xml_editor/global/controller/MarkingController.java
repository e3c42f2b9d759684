/*
 * Lets the user mark matching spans in the old and new text of one input-output pair and save them
 * as that pair's difference. setInitial_pair turns the pair's computed delete and add spans into
 * left and right points and draws them. processMarking adds a point for each click the
 * BlockSelectionMachine accepts, and nextPair closes a group. writePair builds a new Difference
 * from all points and swaps the edited pair into PluginCache. The machine, both point lists and
 * their y offsets are shared state that every step reads and updates.
 */
package xml_editor.global.controller;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Point;

import xml_editor.datatype.Difference;
import xml_editor.datatype.InputOutputPair;
import xml_editor.datatype.MachineMoves;
import xml_editor.datatype.MachineState;
import xml_editor.datatype.XPoint;
import xml_editor.fsm.BlockSelectionMachine;
import xml_editor.global.PluginCache;
import xml_editor.views.EditPairViewIF;

/**
 * This controller handles the selection of the differences in two XML documents.
 *
 */
public class MarkingController implements MarkingControllerIF
{
	
	private EditPairViewIF parentView;
	private ArrayList<XPoint> pointsL;
	private ArrayList<XPoint> pointsR; 
	private InputOutputPair initial_pair;
	private BlockSelectionMachine bsm;
	private boolean active;
	/**
	 * Vertical offsets for the next drawn point on each side. Each added point adds 5 and each
	 * removed point takes 5 back, so three points end at 15.
	 */
	private int yL=0, yR=0;
	/**
	 * While true and points exist, a new mark on that side replaces the last point instead of
	 * adding one. nextPair sets both to false, so the first mark of the next group is appended.
	 */
	private boolean semaphoreL = true;
	private boolean semaphoreR = true;
	
	
	public MarkingController(EditPairViewIF parentView)
	{
		this.parentView = parentView;
		this.bsm = new BlockSelectionMachine();
		this.pointsL = new ArrayList<XPoint>();
		this.pointsR = new ArrayList<XPoint>();
	}
	
	@Override
	public boolean isActive() 
	{
		return this.active;
	}
	
	@Override
	public void setActive(boolean active)
	{
		this.active = active;
		if(active)
		{
			this.bsm.initialize();
			this.parentView.getPdp().setUnmarkedLeft();
			this.parentView.getPdp().setUnmarkedRight();
		}
		else
		{
			this.bsm.currentState = MachineState.OFF;
			this.parentView.getPdp().setMarkedLeft();
			this.parentView.getPdp().setMarkedRight();
		}
	}

	@Override
	public InputOutputPair getInitial_pair() 
	{
		return this.initial_pair;
	}
	
	@Override
	public void setInitial_pair(InputOutputPair initial_pair)
	{
		this.initial_pair = initial_pair;
				
		// Adds to whatever points are already held, so a caller that reloads the pair has to clear
		// the lists first.
		for(Integer fromVal : initial_pair.getDifference().getDelSpan().keySet())
		{
			int toVal = initial_pair.getDifference().getDelSpan().get(fromVal);
			XPoint p = new XPoint(fromVal, this.yL, toVal, this.yL, initial_pair.getTextOld());
			this.pointsL.add(p);
			this.yL += 5;
		}
		
		for(Integer fromVal : initial_pair.getDifference().getAddSpan().keySet())
		{
			int toVal = initial_pair.getDifference().getAddSpan().get(fromVal);
			XPoint p = new XPoint(fromVal, this.yR, toVal, this.yR, initial_pair.getTextNew());
			this.pointsR.add(p);
			this.yR += 5;
		}
		
		drawPairs();			
	}
	
	public void drawPairs()
	{
		parentView.getPdp().drawLineLeft(this.pointsL);
		parentView.getPdp().drawLineRight(this.pointsR);
	}
	
	@Override
	public void writePair()
	{
		// The write move is accepted only in INIT, that is right after activation or after
		// nextPair. In any other state nothing is saved and marking stays active.
		if(bsm.changeState(MachineMoves.write))
		{
			InputOutputPair savePair = new InputOutputPair();
			savePair.setTextOld(initial_pair.getTextOld());
			savePair.setTextNew(initial_pair.getTextNew());
			savePair.setNodeTrace(initial_pair.getNodeTrace());
			savePair.setChosen(initial_pair.isChosen());
			Difference d = new Difference();
			for(XPoint xp : this.pointsL)
			{
				d.getDelSpan().put(xp.x1, xp.x2);				
			}
			for(XPoint xp : this.pointsR)
			{
				d.getAddSpan().put(xp.x1, xp.x2);
			}
			savePair.setDifference(d);
			savePair.processStrings();
			// The old pair in the shared cache is replaced by the copy carrying the marked spans,
			// and setActive(false) then turns the machine OFF.
			PluginCache.getInstance().getInOutPairs().changePairNoDiff(this.initial_pair, savePair);
			setActive(false);
		}
	}
	
	@Override
	public void clearPairs()
	{
		this.pointsL.clear();
		this.pointsR.clear();
		this.yL = 0;
		this.yR = 0;
		drawPairs();
	}
	
	@Override
	public void processMarking(Point point, int side)
	{
		// ADD DIFFERENCE
		if(side == 1)
		{
			if(this.bsm.changeState(MachineMoves.chOLD))
			{
				if(pointsL.size()>0)
				{
					if(semaphoreL)
					{
						pointsL.remove(pointsL.size()-1);
						yL -= 5;
						this.drawPairs();
						parentView.getPdp().setUnmarkedRight();
					}
				}
				XPoint p = new XPoint(point.x, yL, point.y, yL,initial_pair.getTextOld());
				pointsL.add(p);
				yL+=5;
				semaphoreL=true;
				parentView.getPdp().setMarkedLeft();
			}
		}
		if(side == 2)
		{
			if(bsm.changeState(MachineMoves.chNEW))
			{
				if(pointsR.size()>0)
				{
					if(semaphoreR)
					{
						pointsR.remove(pointsR.size()-1);
						yR-=5;
						this.drawPairs();
						this.parentView.getPdp().setUnmarkedLeft();
					}
				}
				XPoint p = new XPoint(point.x, yR, point.y, yR,initial_pair.getTextNew());
				pointsR.add(p);
				yR+=5;
				semaphoreR = true;
				parentView.getPdp().setMarkedRight();
			}
		}
		
		this.drawPairs();
	}
	
	@Override
	public void nextPair()
	{
		this.bsm.changeState(MachineMoves.next);
		semaphoreL = false;
		semaphoreR = false;
		parentView.getPdp().setUnmarkedLeft();
		parentView.getPdp().setUnmarkedRight();
	}
	
	@Override
	public void recoverDiff()
	{
		// Clearing comes first because setInitial_pair appends to the point lists and would
		// otherwise duplicate them.
		clearPairs();
		initial_pair.calculateDiff();
		setInitial_pair(initial_pair);
	}
	
}
