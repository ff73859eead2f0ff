// Stand-in for the Audience Network SDK: a banner is a solid box of the banner's height that shows
// where the ad sits; loading it fetches nothing.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Math.round(size.height * context.getResources().getDisplayMetrics().density)));
	}

	public void loadAd() {
	}

	/** The box holds nothing to release. */
	public void destroy() {
	}
}
