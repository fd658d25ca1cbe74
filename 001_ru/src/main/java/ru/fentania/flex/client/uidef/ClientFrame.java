/*
 * Builds the desktop frame's north-east strip with a connection-info button, a period caption, the
 * current-period label and an arrow knob. The constructor only lays out the components. initFrame
 * must follow, once the period bean is in the Djf session, to fill the label and attach the knob
 * assistant. Knob clicks add up a step count, which doAction applies to the shared period bean and
 * saves on the server.
 */
package ru.fentania.flex.client.uidef;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import ru.fentania.djf.Djf;
import ru.fentania.djf.SFLogger;
import ru.fentania.djf.tool.FontUtil;
import ru.fentania.djf.tool.OtherUtil;
import ru.fentania.djf.widget.ILazyClickerAssistant;
import ru.fentania.djf.widget.SFArrowKnob;
import ru.fentania.djf.widget.template.FrameUI;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.IClientSFConstants;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.client.uidef.ast.FrameViewConfigure;
import ru.fentania.flex.common.bean.PeriodBean;

/**
 * Frame for client desktop. Period entering, user connection info.
 */
public class ClientFrame extends FrameUI {
	private static final long serialVersionUID = 1988770896515577999L;

    public static final Color infoColor = new Color(56, 46, 165);

    private JPanel pnlNorthEast = new JPanel();	// contanier for all components in East side of the Frame

    private FlowLayout layPnlNorthEast = new FlowLayout(FlowLayout.RIGHT, 5, 5);
    // current period as pattern LLLLLL-YYYY String
    private JLabel labelCurrentPeriod = new JLabel();
    // caption of the current period
    private JLabel labelPeriod = new JLabel("Текущий период:");
    // change period button
    private SFArrowKnob periodChanger = new SFArrowKnob();

    private JButton butInfoConn = new JButton();

    public ClientFrame() {
    	initClientFrame();
    }

    private void initClientFrame() {
	    // create label for period 
        Border margin = new EmptyBorder(1,5,1,4);
        CompoundBorder labelCurrentPeriodBoder = 
        	new CompoundBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED), margin);
        
        labelCurrentPeriod.setBorder(labelCurrentPeriodBoder);
        labelCurrentPeriod.setOpaque(true);
        labelCurrentPeriod.setBackground(new Color(251, 250, 246));
        labelCurrentPeriod.setForeground(Color.BLACK);
        labelCurrentPeriod.setName(IClientSFConstants.FRAME_NAME_LABEL_CURENT_PERIOD);
        // The base size 72x28 and font size 16 go through FontUtil's getIncreased helpers rather
        // than being used as fixed pixels.
        Dimension labelCurrDim = new Dimension(FontUtil.getIncreasedWidth(72), FontUtil.getIncreasedHeight(28));
        labelCurrentPeriod.setPreferredSize(labelCurrDim);
        labelCurrentPeriod.setHorizontalAlignment(JLabel.CENTER);
        labelCurrentPeriod.setFont(new Font("SansSerif", Font.PLAIN, FontUtil.getIncreasedFontSize(16)));
        labelPeriod.setName(IClientSFConstants.FRAME_NAME_LABEL_PERIOD);

        // connection info button
        ImageIcon iconInfo = OtherUtil.loadSFImages("information.png");
        butInfoConn.setIcon(iconInfo);
        butInfoConn.setPreferredSize(new Dimension(16, 16));
        // The info button only writes to the status bar, and it shows nothing when the host or
        // login is null.
        butInfoConn.addActionListener(new ActionListenerInfoButton());
        
        pnlNorthEast.setLayout(layPnlNorthEast);
        pnlNorthEast.add(butInfoConn);
        pnlNorthEast.add(labelPeriod);
        pnlNorthEast.add(labelCurrentPeriod);
	    pnlNorthEast.add(periodChanger);
	    this.addToPanelNorthSideEast(pnlNorthEast);

	    labelCurrentPeriod.addMouseListener(new MouseAdapter() {
	      public void mouseClicked(MouseEvent e) {
	    	  labelCurrentPeriodMouseClicked(e);
	      }
	    });
    }

    /**
     * Reads the period bean without a null check, so it must be called after CLIENT_PERIOD_BEAN
     * has been stored in the Djf session.
     */
    public void initFrame() {
        // set options for period
        PeriodBean periodBean = 
        	(PeriodBean)Djf.getSession().getBean(IClientSFConstants.CLIENT_PERIOD_BEAN);
        labelCurrentPeriod.setText(periodBean.getStrCurrentPeriod());

        // activate button for period
	    ArrowKnobAssist assist = new ArrowKnobAssist();
	    // The assistant is created here, not in the constructor, so each initFrame call attaches a
	    // fresh assistant whose direction starts at zero.
	    periodChanger.getClicker().setAssistant(assist);
    }

	class ActionListenerInfoButton implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
            // show info string about user and host connection
	    	String host = ClientViewConfigure.getHost();
	    	String login = ClientViewConfigure.getLogin();
	    	// Example: login "admin" and host "srv" give the status text "ADMIN = srv".
	    	if(host != null && login != null)
	    		Djf.showStatusInfoMessage(login.toUpperCase() + " = " +
	    				host);
	    }
    }
	/**
	 * Receives knob events: click only counts steps, while doAction applies the accumulated count
	 * once.
	 */
	public class ArrowKnobAssist implements ILazyClickerAssistant {
        private int direction = 0;
    	public void click(Object assist) {
			// The argument is unboxed as a Boolean: true counts an up step and false a down step,
			// while a null would throw on unboxing.
			Boolean upDown = (Boolean)assist;
			if(upDown)
				direction++;
			else
				direction--;
			SFLogger.activityInfo("*** Activity *** period click flag: ", upDown, "; direction: ", direction);
    	}
    	/**
    	 * Example: three up clicks and one down click leave direction at 2, so the period pointer
    	 * moves by 2 in a single call.
    	 */
    	public void doAction(Object assist) {
	    	PeriodBean periodBean = (PeriodBean)Djf.getSession().getBean(IClientSFConstants.CLIENT_PERIOD_BEAN);
	    	periodBean.moveCurrentPeriodPointer(direction);
	    	FrameViewConfigure.refreshCurrentPeriod();
			SFLogger.activityInfo("*** Activity *** period doAction before changed; direction: ", direction);
	    	// The count is reset before the remote save, so later clicks start from zero even if
	    	// the save call throws.
	    	direction = 0;
            // The chosen period is saved on the server under the session id kept in the Djf
            // session.
            String idSession = (String)Djf.getSession().getBean(IClientSFConstants.CLIENT_SERVER_SESSION_ID);
            UIServiceProvider.getIUIService().savePeriodByUser(
            		idSession, periodBean);
			SFLogger.activityInfo("*** Activity *** period doAction after changed: ", periodBean.getIntCurrentPeriod());
        }
    }

	/**
	 * listener for last period showing
	 */
	private void labelCurrentPeriodMouseClicked(MouseEvent e) {
        // Period changes are blocked while the current form has unsaved edits, and only a status
        // warning is shown.
        if(!Djf.isCurrentFormWasChanged()) {
	    	PeriodBean periodBean = (PeriodBean)Djf.getSession().getBean(IClientSFConstants.CLIENT_PERIOD_BEAN);
        	// if period is not set
            if(!periodBean.isFilled())
            	return;
	    	// Single clicks are ignored; the dialog opens only for a click count of two or more.
	    	if(e.getClickCount() >= 2) {
	            PeriodDialog periodDialog = 
	            	new PeriodDialog(Djf.getConfigurator().getFrame(), periodBean);
	            Djf.centerOnFrame(periodDialog);
	            periodDialog.setVisible(true);
	    	}
        } else
        	Djf.showStatusWarnMessage("Данные изменены. Смена периода не позволена");
	}
}
