/*
 * Copies the bundled pai.db asset to the app's database path on its own thread, after asking the
 * activity to create its no-media directory. The bytes go to a side file that is then renamed over
 * the database. Any failure, including a failed rename, deletes that side file.
 */
package com.selrovik.pai;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DatabaseCopyThread extends Thread {
	final WelcomeActivity activity;
	
	DatabaseCopyThread(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.createNoMediaDir();
		
		InputStream in = null;
		FileOutputStream out = null;
		File tmpFile = null;
		
		try {
			byte[] buf = new byte[1024];
			int i;
			File dbFile = this.activity.getDatabasePath("pai.db");
			// mkdir creates only the last directory level, not missing parents.
			if(!dbFile.getParentFile().exists()) {
				dbFile.getParentFile().mkdir();
			}
			
			tmpFile = new File(dbFile.getPath() + ".tmp");
			tmpFile.createNewFile();
			
			in = this.activity.getResources().getAssets().open("pai.db");
			// The asset is written to a temporary file that replaces the database only once
			// the copy is complete.
			out = new FileOutputStream(tmpFile);
			
			// read returns -1 at the end of the asset, and each pass writes only the i bytes read,
			// so a last chunk of 300 bytes is not padded out to 1024.
			while((i = in.read(buf)) != -1) {
				out.write(buf, 0, i);
			}
			// The stream is closed before the rename so that every written byte is in the file
			// first.
			out.close();
			if(!tmpFile.renameTo(dbFile)) {
				throw new IOException("Could not replace " + dbFile);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			if(tmpFile != null)
				tmpFile.delete();
		} finally {
			// The finally block closes whichever streams were opened, even after a failed copy.
			try {
				if(in != null)
					in.close();
				
				if(out != null)
					out.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
