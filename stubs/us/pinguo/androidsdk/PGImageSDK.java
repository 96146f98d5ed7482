// Stand-in for the camera-filter SDK us.pinguo.androidsdk.PGImageSDK. It applies no filter: the
// image made is the image set, unchanged, and renderAction runs the caller's action at once on the
// calling thread.
package us.pinguo.androidsdk;

public class PGImageSDK {
	public interface PGSDKRenderAction {
		void renderAction();
	}

	public enum EM_MAKE_TYPE {
		RENDER_NORMAL
	}

	public static class PGColorBuffer {
		private final int[] colorBuffer;
		private final int width;
		private final int height;

		PGColorBuffer(int[] colorBuffer, int width, int height) {
			this.colorBuffer = colorBuffer;
			this.width = width;
			this.height = height;
		}

		public int[] getColorBuffer() {
			return colorBuffer;
		}

		public int getImageWidth() {
			return width;
		}

		public int getImageHeight() {
			return height;
		}
	}

	private static PGImageSDK current;

	private PGColorBuffer image;
	private PGColorBuffer made;

	public static synchronized PGImageSDK getCurrentInstance() {
		if (current == null) {
			current = new PGImageSDK();
		}
		return current;
	}

	public void renderAction(PGSDKRenderAction action, boolean waitForDone) {
		action.renderAction();
	}

	public void ra_setRenderType(EM_MAKE_TYPE type) {
	}

	public void ra_clearImage(int index) {
		image = null;
		made = null;
	}

	public boolean ra_setImageFromARGB(int index, int[] pixels, int width, int height) {
		image = new PGColorBuffer(pixels.clone(), width, height);
		return true;
	}

	public boolean ra_setEffect(String effect) {
		return true;
	}

	public boolean ra_make() {
		made = image;
		return made != null;
	}

	public PGColorBuffer ra_getMakedImage2Buffer() {
		return made;
	}
}
