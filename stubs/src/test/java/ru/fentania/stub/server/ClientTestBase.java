package ru.fentania.stub.server;

import static org.junit.Assert.fail;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

import com.sun.net.httpserver.HttpServer;

import ru.fentania.djf.Djf;
import ru.fentania.djf.widget.grid.SFTableWrapper;
import ru.fentania.flex.client.ClientStarter;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.common.bean.PeriodBean;
import ru.fentania.flex.server.ejb.interfaces.IUIService;

/**
 * Starts the server stand-in and the client (as fstart does) from a temp start folder named Bin and
 * drives the client's windows as a user. The client keeps static state: one client per JVM
 * (surefire reuseForks=false), so each test class starts it once.
 */
public abstract class ClientTestBase {

	@ClassRule
	public static final TemporaryFolder tmp = new TemporaryFolder();
	protected static HttpServer server;

	@AfterClass
	public static void stopServer() {
		if (server != null)
			FlexServerStub.stop(server);
	}

	/** The start folder bin/ (its sibling lib/ stays empty). */
	protected static File bin() {
		File bin = new File(tmp.getRoot(), "Bin");
		bin.mkdirs();
		new File(tmp.getRoot(), "lib").mkdirs();
		return bin;
	}

	/** The stand-in on a free port, then the client with flex.ini pointing at it (Login opens). */
	protected static void startFlex() throws Exception {
		server = FlexServerStub.start(0);
		startClient("flex.ini", "host=localhost\nport=" + server.getAddress().getPort() + "\n");
	}

	protected static void startClient(String ini, String text) throws Exception {
		Files.write(new File(bin(), ini).toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		System.setProperty("user.dir", bin().getPath());
		new ClientStarter().start();
	}

	protected static void login(String user, String password) throws Exception {
		type("idLogin", user);
		type("idPassword", password);
		click("idLoginButton");
	}

	// ============================ the server seen by a second client ============================

	protected static IUIService service() {
		HttpInvokerProxyFactoryBean f = new HttpInvokerProxyFactoryBean();
		f.setServiceUrl("http://localhost:" + server.getAddress().getPort() + "/FlexWeb/FentaNia");
		f.setServiceInterface(IUIService.class);
		f.afterPropertiesSet();
		return (IUIService) f.getObject();
	}

	/** The user's periods as the server gives them to a fresh session (seeded users: password = login). */
	protected static PeriodBean serverPeriods(String user) {
		IUIService s = service();
		return s.getPeriodBeanByUser(s.loginIntoFlex(user, user, null, null).getSessionId(), null);
	}

	protected static String serverPeriod(String user) {
		return serverPeriods(user).getStrCurrentPeriod();
	}

	// ============================ the client's windows ============================

	protected static String label(String bundleKey) {
		return ResourceBundle.getBundle("ru.fentania.flex.client.uidef.client_sf_label").getString(bundleKey);
	}

	/** The messages the engine logs from now on (statuses that a later one replaces before the test reads it). */
	protected static List<String> logged() {
		final List<String> res = new CopyOnWriteArrayList<String>();
		Logger.getLogger("ru.fentania.djf").addHandler(new Handler() {
			public void publish(LogRecord r) {
				res.add(String.valueOf(r.getMessage()));
			}
			public void flush() {}
			public void close() {}
		});
		return res;
	}

	/** The text (in charset cs) of the file the client wrote into its report folder, waited for. */
	protected static String report(String name, Charset cs) throws Exception {
		final File f = new File(ClientViewConfigure.getPathReport(), name);
		waitFor("report " + f, () -> f.isFile() && f.length() > 0 && !status().startsWith("Ждите"));
		return new String(Files.readAllBytes(f.toPath()), cs);
	}

	/** The parameters that name the account (par_map of the account's forms). */
	protected static Map<String, Object> idAccount(Integer id) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("idAccount", id);
		return m;
	}

	/** The status line: the label at the bottom of the frame. */
	protected static String status() throws Exception {
		return edt(() -> {
			Container c = Djf.getConfigurator().getFrame().getContentPane();
			return ((JLabel) ((BorderLayout) c.getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText();
		});
	}

	/** Selects the tab (index i) of the showing tabbed pane; its page. */
	protected static Component tab(final int i) throws Exception {
		final JTabbedPane p = find(JTabbedPane.class, null);
		return edt(() -> {
			p.setSelectedIndex(i);
			return p.getSelectedComponent();
		});
	}

	protected static String text(String labelName) throws Exception {
		final JLabel l = find(JLabel.class, labelName);
		return edt(() -> l.getText());
	}

	protected static void type(String name, final String text) throws Exception {
		final JTextComponent t = find(JTextComponent.class, name);
		edt(() -> {
			t.setText(text);
			return null;
		});
	}

	/** The table of the current form's grid (model id or "m.set"). */
	protected static JTable grid(final String id) throws Exception {
		return edt(() -> ((SFTableWrapper) Djf.getWidget(id)).getTable());
	}

	/** Sets the cell of the row (view index) in the column titled title, as a finished cell edit does. */
	protected static void cell(final JTable t, final int row, final String title, final Object value) throws Exception {
		edt(() -> {
			for (int c = 0; c < t.getColumnCount(); c++)
				if (title.equals(t.getColumnName(c))) {
					t.setValueAt(value, row, c);
					return null;
				}
			throw new IllegalArgumentException("no column " + title);
		});
	}

	/** The cell of the row (view index) in the column titled title. */
	protected static Object value(final JTable t, final int row, final String title) throws Exception {
		return edt(() -> t.getValueAt(row, t.getColumnModel().getColumnIndex(title)));
	}

	/** Row (view index) whose column title shows value (or its text); -1 if none. */
	protected static int row(JTable t, String title, Object value) throws Exception {
		for (int r = 0; r < t.getRowCount(); r++) {
			Object v = value(t, r, title);
			if (value.equals(v) || value.equals(String.valueOf(v)))
				return r;
		}
		return -1;
	}

	/** Selects the row (view index; -1: no row). */
	protected static void select(final JTable t, final int row) throws Exception {
		edt(() -> {
			if (row < 0)
				t.clearSelection();
			else
				t.setRowSelectionInterval(row, row);
			return null;
		});
	}

	protected static void click(String nameOrText) throws Exception {
		click(find(AbstractButton.class, nameOrText));
	}

	protected static void click(final AbstractButton b) throws Exception {
		edt(() -> {
			b.doClick();
			return null;
		});
	}

	/** Click that opens a modal dialog: does not wait for it to close. */
	protected static void later(final AbstractButton b) {
		SwingUtilities.invokeLater(() -> b.doClick());
	}

	/** The showing component of the type named key (or a button or label with that text; null key: any), waited for. */
	protected static <T extends Component> T find(Class<T> type, String key) throws Exception {
		waitFor(type.getSimpleName() + " " + key, () -> lookup(type, key) != null);
		return lookup(type, key);
	}

	/** The showing component of the type that follows the label with the text (an unnamed form input), waited for. */
	protected static <T extends Component> T field(final Class<T> type, final String label) throws Exception {
		final Callable<T> c = () -> edt(() -> {
			for (Window w : Window.getWindows()) {
				T r = besideLabel(w, type, label);
				if (r != null)
					return r;
			}
			return null;
		});
		waitFor(type.getSimpleName() + " after " + label, () -> c.call() != null);
		return c.call();
	}

	private static <T extends Component> T besideLabel(Component c, Class<T> type, String label) {
		if (!(c instanceof Container))
			return null;
		Component[] k = ((Container) c).getComponents();
		for (int i = 0; i + 1 < k.length; i++)
			if (k[i] instanceof JLabel && label.equals(((JLabel) k[i]).getText()) && k[i].isShowing()
					&& type.isInstance(k[i + 1]))
				return type.cast(k[i + 1]);
		for (Component x : k) {
			T r = besideLabel(x, type, label);
			if (r != null)
				return r;
		}
		return null;
	}

	protected static <T extends Component> T lookup(final Class<T> type, final String key) throws Exception {
		return edt(() -> {
			for (Window w : Window.getWindows()) {
				T c = in(w, type, key);
				if (c != null)
					return c;
			}
			return null;
		});
	}

	protected static <T extends Component> T in(Component c, Class<T> type, String key) {
		if (type.isInstance(c) && c.isShowing() && (key == null || key.equals(c.getName())
				|| c instanceof AbstractButton && key.equals(((AbstractButton) c).getText())
				|| c instanceof JLabel && key.equals(((JLabel) c).getText())))
			return type.cast(c);
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents()) {
				T r = in(k, type, key);
				if (r != null)
					return r;
			}
		return null;
	}

	/** Picks the file in the open file chooser dialog. */
	protected static void choose(final File f) throws Exception {
		final JFileChooser ch = find(JFileChooser.class, null);
		edt(() -> {
			ch.setSelectedFile(f);
			ch.approveSelection();
			return null;
		});
		waitFor("chooser closed", () -> lookup(JFileChooser.class, null) == null);
	}

	protected static void waitFor(String what, Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.call()) {
			if (System.currentTimeMillis() > end)
				fail("timed out: " + what);
			Thread.sleep(100);
		}
	}

	protected static <T> T edt(Callable<T> c) throws Exception {
		FutureTask<T> f = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(f);
		return f.get();
	}
}
