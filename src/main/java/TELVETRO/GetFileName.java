/*
 * Shows a file-open dialog limited by an extension filter, and remembers the last chosen path as
 * the starting point for the next call. The filter starts with txt. ResetFileExtensionFilter
 * replaces it with a new filter object, and extensions and a description can then be added to it
 * before DoIt.
 */
package TELVETRO;

import java.io.File;

import javax.swing.JFileChooser;

public class GetFileName {

	private String                   mCurrentFilePath           = null;
	private JFileChooser             mChooser                   = null;
	SunMicroFileFilterExample        mFilter                    = null;

	public GetFileName()throws Throwable{
		mCurrentFilePath = "E:\\user data\\user\\JavaProjects\\NetBeans\\CYProlog\\PrologTestFiles\\Utility.txt";
		Init();
	}
	public GetFileName(String defaultFilePath)throws Throwable{
		mCurrentFilePath = defaultFilePath;
		Init();
	}

	private void Init()throws Throwable{
		mChooser = new JFileChooser();
		mFilter  = new SunMicroFileFilterExample();
		mFilter.addExtension("txt");
		mFilter.setDescription("TXT files");
	}
	
	public void SetDefaultFilePath(String filePath)throws Throwable{mCurrentFilePath=filePath;};
	
	public void ResetFileExtensionFilter()throws Throwable{
		mFilter  = new SunMicroFileFilterExample();
	}
	public void AddExtensionToFileExtensionFilter(String extension)throws Throwable{
		mFilter.addExtension(extension);
	}
	public void SetFileExtensionFilterDescription(String description)throws Throwable{
		mFilter.setDescription(description);
	}
	
	/**
	 * Opens the dialog at the remembered path and returns the full path of the chosen file, also
	 * storing that path for the next call. Any result other than approval, such as cancel, returns
	 * null and leaves the stored path unchanged.
	 */
	public String DoIt()throws Throwable{
		if(mCurrentFilePath != null){
			mChooser.setCurrentDirectory(new File(mCurrentFilePath));
		}

		mChooser.setFileFilter(mFilter);
		mChooser.grabFocus();
		mChooser.setRequestFocusEnabled(true);
		int returnVal = mChooser.showOpenDialog(mChooser.getRootPane());
		if(returnVal==JFileChooser.APPROVE_OPTION){
			mCurrentFilePath = mChooser.getSelectedFile().getPath();
			return mCurrentFilePath;
		}else{
			return null;
		}
	}
	
}
