package unnamed;

import android.os.Handler;

import com.zk.adengine.lk_view.ViewElement;

import org.xmlpull.v1.XmlPullParser;

public class SceneAction
{
	protected Engine host;
	protected ExtendScene extendScene;
	protected String sceneName;
	protected int sceneType = -1;
	protected String reportTag;

	public SceneAction(Engine host)
	{
		this.host = host;
	}

	protected void parseSceneAttributes(XmlPullParser tempXML)
	{
		try {
			String sceneTypeAttr = tempXML.getAttributeValue(null, "scenetype");
			if (sceneTypeAttr != null) this.sceneType = Integer.parseInt(sceneTypeAttr);

			String extendAttr = tempXML.getAttributeValue(null, "extend");
			if (extendAttr != null) this.extendScene = new ExtendScene(this.host, extendAttr, null);

			this.reportTag = tempXML.getAttributeValue(null, "report");
			this.sceneName = tempXML.getAttributeValue(null, "scene");
		}
		catch(Throwable ignored){}
	}

	private String targetId;
	private String propertyName;
	private String propertyValue;
	protected Property condition;
	protected int delayMillis;
	protected Property delayCondition;

	public boolean parseAction(XmlPullParser tempXML, String tag)
	{
		try {
			String target = tempXML.getAttributeValue(null, "target");
			int i = target.indexOf('.');
			this.targetId = target.substring(0,i);
			this.propertyName = target.substring(i+1);
			this.propertyValue = tempXML.getAttributeValue(null, "value");
			this.condition = new Property(this.host, null, tempXML.getAttributeValue(null, "condition"), 1f, null, false);
			String delay = tempXML.getAttributeValue(null, "delay");
			if (delay != null)
			{
				this.delayMillis = Integer.parseInt(delay);
			}
			this.delayCondition = new Property(this.host, null, tempXML.getAttributeValue(null, "delayCondition"), 1f, null, false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private Runnable applyAction = new Runnable(){
		public void run()
		{
			Controllable viewer = host.viewMap.get(SceneAction.this.targetId);
			if (viewer != null)
			{
				if (SceneAction.this.propertyName.equals("visibility"))
				{
					viewer.setVisibility(SceneAction.this.propertyValue);
				}
				else if (SceneAction.this.propertyName.equals("animation"))
				{
					viewer.setAnimation(SceneAction.this.propertyValue);
				}
				else if (SceneAction.this.propertyName.equals("clickable"))
				{
					viewer.setClickable(SceneAction.this.propertyValue);
				}
				else
				{
					try
					{
						float value = Float.parseFloat(SceneAction.this.propertyValue);
						((ViewElement) viewer).setProperty(SceneAction.this.propertyName, value);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	};

	public void execute()
	{
		this.condition.evaluate(null, null);
		if (this.condition.getValue() != 0f)
		{
			this.delayCondition.evaluate(null, null);
			if (this.delayCondition.getValue() == 1f && this.delayMillis != 0)
			{
				Handler handler = new Handler();
				handler.postDelayed(this.applyAction, this.delayMillis);
			}
			else
			{
				this.applyAction.run();
			}
		}
	}

}
