/*
 * Collects four separate string lists (item, x, y, rotation), each grown by its own add method.
 * The getters hand out the live lists, so callers see later additions and clear. Nothing keeps the
 * four lengths equal.
 */
package pl.renlenia.teeterpro;

import java.util.ArrayList;
import java.util.List;

public class ParserData
{
	private List<String> item;
	private List<String> xPoint;
	private List<String> yPoint;
	private List<String> rotation;
	
	public ParserData()
	{
		item = new ArrayList<String>();
		xPoint = new ArrayList<String>();
		yPoint = new ArrayList<String>();
		rotation = new ArrayList<String>();
	}

	public List<String> getItem() 
	{
		return item;
	}

	public void addItem(String item) 
	{
		this.item.add(item);
	}

	public List<String> getxPoint() 
	{
		return xPoint;
	}

	public void addxPoint(String xPoint) 
	{
		this.xPoint.add(xPoint);
	}

	public List<String> getyPoint()
	{
		return yPoint;
	}

	public void addyPoint(String yPoint) 
	{
		this.yPoint.add(yPoint);
	}

	public List<String> getRotation() 
	{
		return rotation;
	}

	public void addRotation(String rotation) 
	{
		this.rotation.add(rotation);
	}
	/**
	 * Czyszczenie list
	 */
	public void clear()
	{
		// Each check only skips clearing an empty list; afterwards all four lists are empty but
		// remain the same objects.
		if(!item.isEmpty())item.clear();
		if(!xPoint.isEmpty())xPoint.clear();
		if(!yPoint.isEmpty())yPoint.clear();
		if(!rotation.isEmpty())rotation.clear();
	}
}
