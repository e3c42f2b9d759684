package xml_editor;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "XML_Editor";

	/**
	 * Each of these keys must match a registry.put in initializeImageRegistry, otherwise getImage
	 * returns null for it.
	 */
	public static final String CHECKED_IMAGE = "image.checked";
	public static final String UNCHECKED_IMAGE = "image.unchecked";
	public static final String RED_LAMP = "image.red";
	public static final String GREEN_LAMP = "image.green";
	public static final String APP_ICON = "image.AutoXSL";

	// The shared instance
	private static Activator plugin;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		// The superclass is started before the shared instance is published, so getDefault is
		// non-null only once start has completed.
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault returns null during and after
		// shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative
	 * path
	 * 
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Returns the registered image for the given image ID
	 */
	public static Image getImage(String imageID) {

		// Throws NullPointerException if the plug-in has not been started, because getDefault is
		// then null.
		ImageRegistry reg = getDefault().getImageRegistry();
		return reg.get(imageID);
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		// The image registry calls this on first use, so the images load only when getImage is
		// first called.
		super.initializeImageRegistry(registry);

		// The bundle is looked up by PLUGIN_ID, so the ID must stay equal to the bundle's symbolic
		// name.
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		ImageDescriptor checked = ImageDescriptor.createFromURL(FileLocator.find(bundle,
				new Path("icons/checked.gif"), null));
		ImageDescriptor unchecked = ImageDescriptor.createFromURL(FileLocator.find(bundle,
				new Path("icons/unchecked.gif"), null));
		ImageDescriptor red = ImageDescriptor.createFromURL(FileLocator.find(bundle, new Path("icons/red.gif"), null));
		ImageDescriptor green = ImageDescriptor.createFromURL(FileLocator.find(bundle, new Path("icons/green.gif"),
				null));
		ImageDescriptor appIcon = ImageDescriptor.createFromURL(FileLocator.find(bundle,
				new Path("icons/AutoXSL.png"), null));

		registry.put(CHECKED_IMAGE, checked);
		registry.put(UNCHECKED_IMAGE, unchecked);
		registry.put(RED_LAMP, red);
		registry.put(GREEN_LAMP, green);
		registry.put(APP_ICON, appIcon);

	}
}
