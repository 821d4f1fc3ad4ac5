/*
 * Scene action that, when its condition is non-zero, evaluates an expression and stores the result
 * as a host variable under the tag's name, either at once or after a delay. parseAction must run
 * first, since it builds the Property objects that execute uses.
 */
package unnamed;

import android.os.Handler;

import org.xmlpull.v1.XmlPullParser;

public class DelayedExpressionTag extends SceneAction {

	private String tagName;

	private String expressionText;
	private Property expression;

	public DelayedExpressionTag(Engine simulator) {
		super(simulator);
	}

	@Override
	public boolean parseAction(XmlPullParser parser, String tagName) {
		try {
			this.tagName = parser.getAttributeValue(null, "name");

			expressionText = parser.getAttributeValue(null, "expression");
			this.expression = new Property(host, null, expressionText, 0,
					null, false);

			condition = new Property(host, null, parser.getAttributeValue(null,
					"condition"), 1.0f, null, false);

			String ms = parser.getAttributeValue(null, "delay");
			// A missing delay keeps the inherited value; a non-numeric one throws and makes
			// parsing fail.
			if (ms != null)
				this.delayMillis = Integer.parseInt(ms);

			this.delayCondition = new Property(host, null, parser
					.getAttributeValue(null, "delayCondition"), 1.0f, null,
					false);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Evaluated when this runs, so a delayed run stores the value current at firing time.
	 */
	private Runnable delayedAction = new Runnable() {
		@Override
		public void run() {
			expression.evaluate(null, null);
			String value = "" + expression.getValue();
			host.setVariable(tagName, value);
		}
	};

	@Override
	public void execute() {
		condition.evaluate(null, null);
		if (condition.getValue() != 0) {
			this.delayCondition.evaluate(null, null);
			// Waits only when delayCondition is exactly 1 and a delay is set: delay 500 posts the
			// update 500 ms later, while delayCondition 0 runs it now; new Handler() binds to the
			// calling thread's Looper.
			if (this.delayCondition.getValue() != 1 || this.delayMillis == 0)
				delayedAction.run();
			else
				new Handler().postDelayed(delayedAction, delayMillis);
		}
	}

}
