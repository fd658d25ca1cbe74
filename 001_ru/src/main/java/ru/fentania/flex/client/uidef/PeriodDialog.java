/*
 * Modal dialog that lets the user pick the working period of the session from a combo box backed
 * by a PeriodBean. The combo's model writes every choice straight into the bean it was given, so
 * the dialog keeps the bean's period text from construction, and the cancel button writes that
 * text back. Both buttons then refresh the shown current period, send the session's "perBean" to
 * the server under the session id and close the dialog.
 */
package ru.fentania.flex.client.uidef;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.event.ListDataListener;

import net.miginfocom.swing.MigLayout;

import ru.fentania.djf.Djf;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.client.uidef.ast.FrameViewConfigure;
import ru.fentania.flex.common.bean.PeriodBean;

/**
 * 
 * Класс диалог для выбора текущего периода на сессии пользователя
 * 
 */
public class PeriodDialog extends JDialog {

	private static final long serialVersionUID = -4219231478239710131L;
	private String currentHumanPeriod = null;

	/**
	 * Two equal columns split by a 10 px gap that grow to fill the width, and two rows held at
	 * preferred height with 30 px between them; the combo spans both columns and each button takes
	 * one.
	 */
	private MigLayout layout = new MigLayout("", "[50%, grow,fill] 10 [50%, grow,fill]",
			"[pref!] 30 [pref!]");
	private JComboBox periodBox = new JComboBox();
	private JButton setPeriodButton = new JButton("Выбрать");
	private JButton cancelPeriodButton = new JButton("Отказаться");

	public PeriodDialog(Frame parent, PeriodBean periodBean) {
		super(parent, "Выбор периода", true);
		// Captured before the model can change the bean, so cancel can restore the period that was
		// current when the dialog opened.
		currentHumanPeriod = periodBean.getStrCurrentPeriod();
		init(periodBean);
	}

	private void init(final PeriodBean periodBean) {

		setSize(new Dimension(310, 188));
		setLayout(layout);

		periodBox.setModel(new PeriodModel(periodBean));
		add(periodBox, "gaptop 20, span 2, wrap");
		add(setPeriodButton);
		add(cancelPeriodButton);

		setPeriodButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setSelectedPeriod();
			}
		});
		cancelPeriodButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancelSelectedPeriod();
			}
		});
	}

	private void cancelSelectedPeriod() {
		final PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
		// Puts back the period from construction before it is shown and saved, undoing whatever
		// the combo wrote.
		periodBean.setCurrentPeriod(currentHumanPeriod);
		FrameViewConfigure.refreshCurrentPeriod();
		String idSession = (String) Djf.getSession().getBean("sessId");
		UIServiceProvider.getIUIService().savePeriodByUser(idSession, periodBean);
		dispose();
	}

	private void setSelectedPeriod() {
		// Saves the session bean as it stands; the combo writes its choice into the bean given to
		// PeriodModel, not here.
		final PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
		FrameViewConfigure.refreshCurrentPeriod();
		String idSession = (String) Djf.getSession().getBean("sessId");
		UIServiceProvider.getIUIService().savePeriodByUser(idSession, periodBean);
		dispose();
	}

	/**
	 * Adapter over a PeriodBean that keeps no state of its own; the selected item is the bean's
	 * current period string, and selecting writes that string into the bean.
	 */
	static class PeriodModel implements ComboBoxModel {
		private PeriodBean periodBean = null;

		public PeriodModel(PeriodBean periodBean) {
			this.periodBean = periodBean;
		}

		@Override
		public int getSize() {
			return periodBean.size();
		}

		@Override
		public Object getElementAt(int index) {
			// Lists periods in reverse of bean order: with 5 periods, index 0 maps to 4 and index
			// 4 to 0, so the bean's last period is shown first.
			int revertIndex = periodBean.size() - index - 1;
			return periodBean.getPeriodAt(revertIndex);
		}

		@Override
		public void addListDataListener(ListDataListener l) {
		}

		@Override
		public void removeListDataListener(ListDataListener l) {
		}

		@Override
		public void setSelectedItem(Object anItem) {
			periodBean.setCurrentPeriod((String) anItem);
		}

		@Override
		public Object getSelectedItem() {
			return periodBean.getStrCurrentPeriod();
		}

	}

}
