package xml_editor.outline;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;
import org.xml.sax.SAXException;

import xml_editor.datatype.XMLElement;
import xml_editor.editors.MultiPageEditor;
import xml_editor.editors.XMLEditor;
import xml_editor.editors.XMLPartitionScanner;
import xml_editor.views.content.ViewLabelProvider;
import xml_editor.xml.parser.XMLParser;

/**
 *
 * Kontrukteur reicht DocumentProvider an Page weiter
 * Content und Label hingegen uebernehmen im Prinzip
 * die Arbeit wie in den normalen Views
 *
 */
public class XMLContentOutlinePage extends ContentOutlinePage {
    private TreeViewer viewer;
    private IDocumentProvider documentProvider;
    private IEditorPart editorPart;

    /**
     *
     * XMLContentProvider der liest, die in der XML Datei
     * enthaltenen Elemente des Baumes aus.
     *
     */
    private class XMLContentProvider implements ITreeContentProvider {
        /**
         * Returned by getElements. It is replaced on each input change, either with the top-level
         * parsed elements or with a single error node.
         */
        private XMLElement[] rootElements;

        public void dispose() {
        }

        @Override
        /**
         * Aenderungen werden ja direkt beim Input dem Viewer uebergeben
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // Neuer Input und wir sind auch schon uber dem Document Provider an das
            // Document gelangt.

            if (newInput != null && documentProvider != null) {
                IDocument document = documentProvider.getDocument(newInput);

                if (document != null) { // Das Document sollte ja eigentlich auch immer da sein, abe for security purposes

                    // Nur zur Pruefung auf Wohlgeformtheit
                    XMLParser parser = new XMLParser(document);
                    boolean error = false;
                    try {

                        parser.parseSAX();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ParserConfigurationException e) {
                        e.printStackTrace();
                    } catch (SAXException e) {
                        rootElements = createErrorInfo(e.getLocalizedMessage());
                        error = true;
                        e.printStackTrace();
                    }

                    if (!error)
                        parse(document);

                }
            }
        }

        /**
         * Builds a one-element array holding a node labelled "No valid XML document". The parser
         * message is its only child, as a text node.
         */
        private XMLElement[] createErrorInfo(String message) {
            XMLElement[] result = new XMLElement[1];

            XMLElement info = new XMLElement("No valid XML document");

            XMLElement msg = new XMLElement("", true);
            msg.setValue(message);

            info.addChild(msg);

            result[0] = info;

            return result;
        }

        private void parse(IDocument document) {
            // Partitions the whole document. Regions of type XML_TAG are treated as tags and
            // every other region as text.
            ITypedRegion[] region = document.getDocumentPartitioner().computePartitioning(0, document.getLength());

            XMLElement currentElement = null;
            Vector rootElements = new Vector();

            for (int i = 0; i < region.length; i++) {
                // Es handelt sich um ein Tag
                if (region[i].getType().equals(XMLPartitionScanner.XML_TAG)) {

                    try {
                        String tag = document.get(region[i].getOffset(), region[i].getLength());

                        // An end tag climbs one level. The null check keeps a stray end tag at top
                        // level from failing.
                        if (tag.startsWith("</")) { // Wenn es ein EndTag ist.
                            if (currentElement != null) {
                                currentElement = currentElement.getParent();
                            }
                        } else { // Wenn es kein EndTag ist.

                            // Um auch Attribute miteinzubeziehen; "/" ends the name of an empty element
                            String tagName = new StringTokenizer(tag, " >/").nextToken();

                            tagName = tagName.replace("<", "");

                            XMLElement newElement = new XMLElement(tagName);

                            // Das erste Element war leer und folglich müssen wir es damit füllen
                            if (currentElement == null) {
                                rootElements.add(newElement);
                            } else {
                                // Wenn wir hier sind, so befinden wir uns nicht mehr im ersten Element. 
                                // Deshalb können wir also einfach das Element hinzufügen und als current-Element setzen
                                currentElement.getChildren().add(newElement);
                                newElement.setParent(currentElement);

                                newElement.setPosition(new Position(region[i].getOffset(), region[i].getLength()));
                            }

                            // An empty element such as <a/> is closed at once.
                            if (!tag.endsWith("/>"))
                                currentElement = newElement;
                        }
                    } catch (BadLocationException e) {
                    }

                } else {
                    try {
                        String s = document.get(region[i].getOffset(), region[i].getLength());

                        // Text starting with "<?" stays unchanged and is then skipped below. Other
                        // text loses tabs, CR, LF and '<'. For example, "\n\t" becomes "" and is
                        // skipped, while "\n  hi" becomes "  hi".
                        if (!s.startsWith("<?")) {
                            s = s.replaceAll("\\t", "");
                            s = s.replaceAll("\\r", "");
                            s = s.replaceAll("\\n", "");

                            s = s.replaceAll("<", "");
                        }

                        // Text outside the root element, such as a comment before it, has no element to go to.
                        if (!s.equals("") && currentElement != null) {
                            if (!s.startsWith("<?")) {
                                XMLElement newElement = new XMLElement(s, true);
                                newElement.setValue(s);
                                newElement.setPosition(new Position(region[i].getOffset(), region[i].getLength()));

                                currentElement.getChildren().add(newElement);
                                newElement.setParent(currentElement);
                            }
                        }
                    } catch (BadLocationException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Copies the Vector into a typed array, because the field is XMLElement[].
            Object[] tempArray = rootElements.toArray();
            XMLElement[] result = new XMLElement[tempArray.length];

            for (int i = 0; i < tempArray.length; i++) {
                result[i] = (XMLElement) tempArray[i];
            }

            // Assigned only after the whole loop, so getElements returns either the old result or
            // the complete new one.
            this.rootElements = result;
        }

        @Override
        public Object[] getChildren(Object parentElement) {
            if (parentElement instanceof XMLElement) {
                XMLElement element = (XMLElement) parentElement;
                return element.getChildren().toArray();
            } else {
                return null;
            }
        }

        @Override
        public Object getParent(Object element) {
            if (element instanceof XMLElement) {
                XMLElement tempElement = (XMLElement) element;
                return tempElement.getParent();
            } else {
                return null;
            }
        }

        @Override
        public boolean hasChildren(Object element) {
            if (element instanceof XMLElement) {
                XMLElement tempElement = (XMLElement) element;
                return !tempElement.getChildren().isEmpty();
            }

            return false;
        }

        @Override
        public Object[] getElements(Object inputElement) {
            // Null until an input with an available document has been processed.
            return rootElements;
        }

    }

    public XMLContentOutlinePage(IDocumentProvider documentProvider, IEditorPart editorPart) {
        super();
        this.documentProvider = documentProvider;
        this.editorPart = editorPart;
    }

    public void createControl(Composite parent) {
        super.createControl(parent);

        viewer = getTreeViewer();

        if (viewer != null) {
            // The content provider must be set before setInput, so that inputChanged builds
            // rootElements. expandAll follows so the full tree is shown.
            viewer.setContentProvider(new XMLContentProvider());
            viewer.setLabelProvider(new ViewLabelProvider());
            // Registers this page so that selectionChanged highlights the chosen node in the
            // editor.
            viewer.addSelectionChangedListener(this);

            if (editorPart != null)
                viewer.setInput(editorPart.getEditorInput());

            viewer.expandAll();
        }
    }

    /**
     *
     * Setzt die Eingabe des Viewers
     * Wird hier verwendet um die RootElemente zu lesen
     *
     */
    public void setInput(IEditorInput editorInput) {
        if (viewer != null)
            viewer.setInput(editorInput);
    }

    /**
     *
     * Wird aufgerufen wenn im Eingabebereich ein
     * anderes Element ausgewaehlt wird und hebt die
     * Region im XMLEditor auch farblich hervor
     *
     *
     */
    public void selectionChanged(SelectionChangedEvent event) {
        super.selectionChanged(event);

        //Hebt den Bereich im Editor farblich hervor
        XMLEditor editor = null;

        if (PlatformUI.isWorkbenchRunning()) {
            IWorkbench workbench = PlatformUI.getWorkbench();

            if (workbench != null) {
                IWorkbenchWindow wbWindow = workbench.getActiveWorkbenchWindow();
                if (wbWindow != null) {
                    // Assumes the active editor is a MultiPageEditor; any other editor type throws
                    // ClassCastException.
                    MultiPageEditor mpe = (MultiPageEditor) wbWindow.getActivePage().getActiveEditor();
                    editor = mpe.getXMLEditor();
                }
            }
        }

        if (editor != null) {
            ISelection selection = event.getSelection();

            if (selection.isEmpty()) {
                editor.resetHighlightRange();
            } else {
                IStructuredSelection sel = (IStructuredSelection) selection;
                // With a multiple selection, only the first element is highlighted.
                XMLElement element = (XMLElement) sel.getFirstElement();

                int start = element.getPosition().getOffset();
                int length = element.getPosition().getLength();

                try {
                    // selectAndReveal throws IllegalArgumentException when the stored range does
                    // not fit the current document. The highlight is then cleared instead.
                    editor.selectAndReveal(start, length);
                } catch (IllegalArgumentException e) {
                    editor.resetHighlightRange();
                }
            }
        }
    }

    /**
     *
     * Liest die Eingabe des Editors neu ein und
     * klappt den Baum vollstaendig aus
     *
     */
    public void update() {
        if (viewer != null) {
            Control control = viewer.getControl();

            if (control != null && !control.isDisposed()) {
                // Redraw stays off while setInput rebuilds the tree, so the control is repainted
                // once rather than during the rebuild.
                control.setRedraw(false);
                viewer.setInput(editorPart.getEditorInput());
                control.setRedraw(true);
            }

            viewer.expandAll();
        }
    }
}
