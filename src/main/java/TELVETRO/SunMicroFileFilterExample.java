package TELVETRO;

import java.io.File;
import java.util.HashSet;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter: shows directories, so the user can browse, and files whose extension after
 * the last '.' is one that was added, letter case ignored.
 */
public class SunMicroFileFilterExample extends FileFilter {

	private HashSet<String>          mExtensions                = new HashSet<String>();
	private String                   mDescription               = null;

	public SunMicroFileFilterExample(){
	}

	public void addExtension(String extension){
		mExtensions.add(extension.toLowerCase());
	}
	public void setDescription(String description){
		mDescription = description;
	}

	public @Override boolean accept(File f){
		if(f.isDirectory()){
			return true;
		}
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		return dot >= 0 && mExtensions.contains(name.substring(dot+1).toLowerCase());
	}
	public @Override String getDescription(){
		return mDescription;
	}
}
