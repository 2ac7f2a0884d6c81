package pl.renlenia.teeterpro;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a level file, one element per item:
 * <level><item name="ball" x="-400" y="0" rotation="3.14"/>...</level>
 */
public class DataHandler extends DefaultHandler
{
	private final ParserData data = new ParserData();

	public ParserData getData()
	{
		return data;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		// Uses qName, since a parser that is not namespace-aware may leave localName empty.
		if(qName.equals("item"))
		{
			// All four are appended for every item, so the lists stay parallel.
			data.addItem(attributes.getValue("name"));
			data.addxPoint(attributes.getValue("x"));
			data.addyPoint(attributes.getValue("y"));
			// A missing attribute is added as null, which keeps its index in step with the others.
			data.addRotation(attributes.getValue("rotation"));
		}
	}
}
