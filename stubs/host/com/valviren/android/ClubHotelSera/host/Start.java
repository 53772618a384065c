// The start command's host (not a test): starts the app as a device does and, after it settles, does the steps a
// run asks for. Settings (all optional): -Ddil=EN (a language saved by an earlier run), -Dlat=.. -Dlon=.. (the
// device's fix; none means no fix), -Dsteps=row:0,back,... (row:N, child:G:C, click:id, back, dialog:-1,
// item:N taps row N of the open dialog's list, tab:N shows tab N, open:Activity:key=value starts a declared activity with string extras).
package com.valviren.android.ClubHotelSera.host;

import com.valviren.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowSdkSandboxActivityAuthority.class, ShadowRealTabHost.class, ShadowRealTabHost.ShadowRealTabSpec.class, ShadowParentActivity.class})
public class Start {
	@Test
	public void start() throws Exception {
		Host host = new Host(true);
		ReplacementServer.start();
		try {
			String dil = System.getProperty("dil", "");
			if (!dil.isEmpty())
				host.savedLanguage(dil);
			// lon is read only when lat is set, and lat without lon fails in parseDouble.
			if (System.getProperty("lat") != null)
				host.deviceFix(Double.parseDouble(System.getProperty("lat")), Double.parseDouble(System.getProperty("lon")));
			host.launch();
			// An empty steps value gives one empty step, which matches no command and does
			// nothing.
			for (String step : System.getProperty("steps", "").split(",")) {
				String[] s = step.trim().split(":");
				if (s[0].equals("row"))
					host.row(Integer.parseInt(s[1]));
				else if (s[0].equals("child"))
					host.child(Integer.parseInt(s[1]), Integer.parseInt(s[2]));
				else if (s[0].equals("click"))
					host.click(s[1]);
				else if (s[0].equals("tab"))
					host.act(() -> ((android.widget.TabHost) host.current.findViewById(android.R.id.tabhost)).setCurrentTab(Integer.parseInt(s[1])));
				else if (s[0].equals("back"))
					host.back();
				else if (s[0].equals("open")) {
					android.content.Intent i = new android.content.Intent().setClassName(host.app, host.app.getPackageName() + "." + s[1]);
					for (int k = 2; k < s.length; k++)
						i.putExtra(s[k].split("=")[0], s[k].split("=")[1]);
					host.start(i);
				} else if (s[0].equals("dialog"))
					host.dialogButton(Integer.parseInt(s[1]));
				else if (s[0].equals("item"))
					host.dialogItem(Integer.parseInt(s[1]));
			}
		} finally {
			ReplacementServer.stop();
			host.close();
		}
	}
}
