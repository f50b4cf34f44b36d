/*
 * These tests cover the seeded user's patients, opened from the user center: the list, adding,
 * editing in the detail screen, binding and releasing cards, and the patient picker. Robolectric
 * records started screens but does not run them, so helpers build or follow the next screen.
 * Results go back to the starting screen by hand through receiveResult, in done and in pick. The
 * started-screen list is shared by all screens, so drainStarts empties it before a tap whose start
 * is checked. Patients added through addByRequest reach the list only after a PatientRefreshEvent
 * is posted. The server side, PatientService, keeps state across a test's steps, so each step
 * relies on the ones before it.
 */
package com.wellebex.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.AppTestBase;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.PatientRequestManager;
import com.wellebex.netbus.v1.response.patient.PatientDetailRes;
import com.wellebex.bridge.wigdet.multiWheelDialog.MultiWheelDialog;
import com.wellebex.patient.v1.activity.PatientAddActivity;
import com.wellebex.patient.v1.activity.PatientCardAddActivity;
import com.wellebex.patient.v1.activity.PatientCardAddHelpActivity;
import com.wellebex.patient.v1.activity.PatientListActivity;
import com.wellebex.patient.v1.activity.PatientListForSelectActivity;
import com.wellebex.patient.v1.event.PatientRefreshEvent;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.AccountTest;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.PatientService;

/** Patients of the signed-in user, from the user center's "就诊人管理". */
public class PatientTest extends AppTestBase {

    /** Signed in as the seeded user, the patient list opened from the user center. */
    static Activity openList() {
        // Sign-in returns the home screen, whose user center holds the patient management row.
        Activity home = AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        AccountTest.tap(home, R.id.userCenterTvPatManager);
        Activity list = follow(home);
        // A seeded patient's name appearing marks the list as loaded.
        waitFor(() -> shownTexts(list).contains("王芳"));
        return list;
    }

    static View row(Activity list, String name) {
        ListView lv = (ListView) list.findViewById(R.id.patListLvlist);
        // Only rows the list has laid out are searched, so a row scrolled out of view is not found
        // and an AssertionError is raised.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (shownTexts(lv.getChildAt(i)).contains(name)) {
                return lv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Forgets the screens started so far (the start list is shared by all screens). */
    static void drainStarts(Activity a) {
        // Each call removes one recorded start, so the loop ends when none are left.
        while (shadowOf(a).getNextStartedActivity() != null) {
            continue;
        }
    }

    static void confirm() {
        // The positive button of the latest dialog is clicked through its id.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
    }

    static void addByRequest(Activity a, String name, String idCard) {
        // A one-element array lets the anonymous listener set the flag. A failure throws inside
        // the callback instead of leaving the wait to run on.
        boolean[] done = {false};
        PatientRequestManager.addPatient(a, new BaseJSONObject().put("patName", name).put("phoneNo", "13900000000")
                .put("relation", "4").put("idCardNo", idCard), new IHttpRequestListener<PatientDetailRes>() {
            public void onSuccess(PatientDetailRes o, List<PatientDetailRes> l, String m) {
                done[0] = true;
            }

            public void onFail(String c, String m) {
                throw new AssertionError(m);
            }
        });
        waitFor(() -> done[0]);
    }

    @Test
    public void listLoadsDeletesAfterConfirmAndStopsAddingAtTheLimit() {
        Activity list = openList();
        // The seeded list shows a default patient with card JZK0001.
        assertTrue(list instanceof PatientListActivity);
        assertTrue(shownTexts(list).containsAll(Arrays.asList("王明", "JZK0001", "默认")));

        ListView lv = (ListView) list.findViewById(R.id.patListLvlist);
        View fang = row(list, "王芳");
        // The long-click listener is called directly with the row's own position, which brings up
        // the delete confirmation.
        lv.getOnItemLongClickListener().onItemLongClick(lv, fang, lv.getPositionForView(fang), 0);
        assertTrue(AccountTest.dialogText().contains("确定删除该就诊人吗？"));
        confirm();
        waitFor(() -> !shownTexts(list).contains("王芳"));

        // below the limit the add button opens the add screen
        drainStarts(list);
        // Because the start list was drained first, the next recorded start is the one this tap
        // made.
        AccountTest.tap(list, R.id.patListAddBtn);
        assertEquals(PatientAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // One patient remains after the delete, so four adds made straight through the request
        // API, bypassing the form, reach the limit of five.
        addByRequest(list, "甲", "110108199005050035");
        addByRequest(list, "乙", "110108201007070048");
        addByRequest(list, "丙", "110108197001010010");
        addByRequest(list, "丁", "110108196503030025");
        // the list follows the refresh event; at 5 the button only tells the limit
        EventBus.getDefault().post(new PatientRefreshEvent());
        // The list takes up the adds only after the refresh event, which is why the count is
        // awaited after the post.
        waitFor(() -> lv.getAdapter().getCount() == 5);
        drainStarts(list);
        AccountTest.tap(list, R.id.patListAddBtn);
        assertEquals("最多只能添加5位就诊人", ShadowToast.getTextOfLatestToast());
        // At the limit, the tap only shows the toast and starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(id, 0);
    }

    static View withText(View root, String text) {
        // The search is depth-first and returns the first TextView whose text equals the given
        // text exactly, or null if none does.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static View dialogView() {
        // The latest dialog's decor view is the root for text searches within that dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void addChecksTheFieldsAsTheCodeDoesAndTheListShowsTheNewPatient() {
        Activity list = openList();
        AccountTest.tap(list, R.id.patListAddBtn);
        Activity add = follow(list);
        // The toasts show the order of the checks: name, then relation, then ID card, then, for a
        // child, sex, birthday and guardian.
        AccountTest.tap(add, R.id.patRcbAdd);
        assertEquals("请输入就诊人姓名", ShadowToast.getTextOfLatestToast());
        AccountTest.type(add, R.id.patTvAddName, "王小宝");
        AccountTest.type(add, R.id.patTvAddPhone, "13800000009");
        AccountTest.type(add, R.id.patTvAddIdNum, "110108201007070041");
        AccountTest.tap(add, R.id.patRcbAdd);
        assertEquals("请选择与本人关系", ShadowToast.getTextOfLatestToast());
        // relations come from the dynamic config the home screen fetched
        AccountTest.tap(add, R.id.patLlAddRelation);
        MaterialDialog rel = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView items = rel.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("子女".equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // The dialog's own item handler is called with the index of the matching entry; it
                // needs no row view.
                rel.onItemClick(items, null, i, i);
            }
        }
        assertEquals("子女", ((TextView) add.findViewById(R.id.patTvAddRelation)).getText().toString());
        AccountTest.tap(add, R.id.patRcbAdd);
        // With the relation chosen, the form now rejects the typed ID card number.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        // no id card: a child, with sex, birthday and guardian
        AccountTest.type(add, R.id.patTvAddIdNum, "");
        assertEquals(View.VISIBLE, add.findViewById(R.id.patLlAddChild).getVisibility());
        AccountTest.tap(add, R.id.patRcbAdd);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        AccountTest.tap(add, R.id.patLlAddSex);
        View sex = dialogView();
        // The wheel has no id, so it is found by layout: from the confirm button up two parents,
        // then the first child and its first child.
        ListView wheel = (ListView) ((ViewGroup) ((ViewGroup) withText(sex, "确定").getParent().getParent()).getChildAt(0)).getChildAt(0);
        // Index 1 on the wheel gives 女.
        wheel.performItemClick(null, 1, 1);
        AccountTest.tap(withText(sex, "确定"));
        assertEquals("女", ((TextView) add.findViewById(R.id.patTvAddSex)).getText().toString());
        AccountTest.tap(add, R.id.patLlAddBirth);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 2018, 4, 6 is shown as 2018-05-06.
        date.updateDate(2018, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2018-05-06".contentEquals(((TextView) add.findViewById(R.id.patTvAddBirth)).getText()));
        AccountTest.tap(add, R.id.patRcbAdd);
        assertEquals("请输入监护人姓名", ShadowToast.getTextOfLatestToast());
        AccountTest.type(add, R.id.patTvAddGuardianName, "王明");
        AccountTest.tap(add, R.id.patRcbAdd);
        waitFor(() -> AccountTest.dialogText().contains("添加成功"));
        // The negative button of the success dialog closes the add screen instead of starting
        // another add.
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultNegative).performClick();
        assertTrue(add.isFinishing());
        ListView lv = (ListView) list.findViewById(R.id.patListLvlist);
        // The two seeded patients plus the new one give three rows.
        waitFor(() -> lv.getAdapter().getCount() == 3 && shownTexts(list).contains("王小宝"));
    }

    static Activity openDetail(Activity list, String name) {
        ListView lv = (ListView) list.findViewById(R.id.patListLvlist);
        View row = row(list, name);
        AccountTest.tap(row);
        // performItemClick with the row's position opens the detail screen for that patient.
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        Activity detail = follow(list);
        waitFor(() -> shownTexts(detail).contains(name));
        return detail;
    }

    /** A screen the detail opened for a result, run until it finishes; the detail then reloads. */
    static Activity edit(Activity detail, int row) {
        // The tapped row starts the edit screen, which follow then returns.
        AccountTest.tap(detail, row);
        return follow(detail);
    }

    static void done(Activity detail, Activity edit) {
        // The for-result request the detail recorded is taken. If none was recorded, the edit's
        // own intent stands in, and RESULT_OK with no data makes the detail reload.
        waitFor(edit::isFinishing);
        ShadowActivity.IntentForResult r = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(r == null ? edit.getIntent() : r.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void detailShowsCardsAndChangesDefaultPhoneRelationIdCardThenDeletes() {
        Activity list = openList();
        Activity detail = openDetail(list, "王明");
        waitFor(() -> shownTexts(detail).containsAll(Arrays.asList("110108196001010016", "1960-01-01", "男", "本人", "JZK0001", "医保")));
        ToggleButton def = (ToggleButton) detail.findViewById(R.id.patSwbDetailDefault);
        // isFlag is true while this patient is the default.
        assertTrue(def.isFlag());
        AccountTest.tap(def);
        assertTrue(AccountTest.dialogText().contains("确定取消默认就诊人吗？"));
        confirm();
        waitFor(() -> !def.isFlag());

        Activity phone = edit(detail, R.id.patLlDetailPhone);
        // A three-digit number fails the phone check, and the screen stays open for a second try.
        AccountTest.type(phone, R.id.patTvModifyPhone, "123");
        menu(phone, R.id.action_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        AccountTest.type(phone, R.id.patTvModifyPhone, "13811112222");
        menu(phone, R.id.action_save);
        done(detail, phone);
        waitFor(() -> shownTexts(detail).contains("13811112222"));

        Activity rel = edit(detail, R.id.patTvDetailRelation);
        ListView rows = (ListView) rel.findViewById(R.id.patLvRelation);
        AccountTest.tap(rows);
        // Row 4 of the relation list is the one then shown as 其他.
        rows.performItemClick(rows.getChildAt(4), 4, 4);
        menu(rel, R.id.action_save);
        done(detail, rel);
        waitFor(() -> shownTexts(detail).contains("其他"));

        // another patient of the user holds this id card
        Activity id = edit(detail, R.id.patLlDetailIdNum);
        // The ID card screen reuses the phone field's id for its input.
        AccountTest.type(id, R.id.patTvModifyPhone, "110108196503030025");
        menu(id, R.id.action_save);
        waitFor(() -> "该身份证号的就诊人已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The duplicate rejection leaves the edit screen open.
        assertFalse(id.isFinishing());

        // Deleting from the toolbar and confirming closes the detail, and the list then drops the
        // patient.
        menu(detail, R.id.action_delete);
        confirm();
        waitFor(detail::isFinishing);
        waitFor(() -> !shownTexts(list).contains("王明"));
    }

    static Activity openCardAdd(Activity detail) {
        // The bottom area of the detail opens the card add screen, which is ready once its card
        // type label shows.
        AccountTest.tap(detail, R.id.patLlDetailBottom);
        Activity add = follow(detail);
        waitFor(() -> shownTexts(add).contains("就诊卡"));
        return add;
    }

    @Test
    public void cardsBindOnlyTheHospitalsCardsAuthenticateBySmsAndRelease() {
        Activity list = openList();
        Activity detail = openDetail(list, "王芳");
        Activity add = openCardAdd(detail);
        drainStarts(add);
        AccountTest.tap(add, R.id.patTvgotoCardHandler);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // The help link starts the card help screen, and its start is awaited with peek before it
        // is consumed.
        assertEquals(PatientCardAddHelpActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        AccountTest.tap(add, R.id.patRcbAddCard);
        assertEquals("请输入就诊卡号", ShadowToast.getTextOfLatestToast());
        AccountTest.type(add, R.id.patTvAddCardNo, "JZK0001");
        AccountTest.tap(add, R.id.patRcbAddCard);
        // JZK0001 belongs to the other seeded patient, so binding it here is refused.
        waitFor(() -> "该就诊卡不属于此就诊人".equals(ShadowToast.getTextOfLatestToast()));
        // the patient's own card, same phone: bound at once
        AccountTest.tap(add, R.id.patIvAddCardNo);
        // The picker icon loads this patient's cards from the hospital into a wheel dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MultiWheelDialog);
        assertTrue(AccountTest.dialogText().contains("JZK0002"));
        AccountTest.type(add, R.id.patTvAddCardNo, "JZK0002");
        AccountTest.tap(add, R.id.patRcbAddCard);
        // This card shares the patient's phone number, so it is bound at once without an SMS
        // check.
        waitFor(() -> AccountTest.dialogText().contains("JZK0002 绑定成功"));
        confirm();
        waitFor(() -> shownTexts(detail).contains("JZK0002"));

        // the insurance card has another phone: bound, then checked by an SMS code
        Activity add2 = openCardAdd(detail);
        ((PatientCardAddActivity) add2).onItemSeleted(null, null, 1, 1);
        AccountTest.type(add2, R.id.patTvAddCardNo, "YBK0002");
        AccountTest.tap(add2, R.id.patRcbAddCard);
        waitFor(() -> AccountTest.dialogText().contains("需短信验证"));
        confirm();
        Activity auth = follow(add2);
        // The card id comes from the auth screen's intent extra, with 0 if absent. The server's
        // code for that id appears once the SMS has been issued.
        long pcId = auth.getIntent().getLongExtra("pcId", 0);
        waitFor(() -> PatientService.of(server).authCode(pcId) != null);
        // A wrong code is tried first, and the toast shows the screen stays open for another try.
        AccountTest.type(auth, R.id.patTvAuthenticateNo, "000000");
        AccountTest.tap(auth, R.id.patRcbBinder);
        waitFor(() -> "验证码有误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        AccountTest.type(auth, R.id.patTvAuthenticateNo, PatientService.of(server).authCode(pcId));
        AccountTest.tap(auth, R.id.patRcbBinder);
        waitFor(auth::isFinishing);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());

        waitFor(() -> shownTexts(detail).contains("YBK0002"));
        // The bound card's row is found by its text within the card list and opens the card's own
        // screen.
        AccountTest.tap(withText(detail.findViewById(R.id.patCardListLllist), "JZK0002"));
        Activity card = follow(detail);
        waitFor(() -> shownTexts(card).contains("自费"));
        // Release is confirmed, the card screen finishes, and the detail no longer shows the card.
        AccountTest.tap(card, R.id.patRcbDetailRelease);
        confirm();
        waitFor(card::isFinishing);
        waitFor(() -> !shownTexts(detail).contains("JZK0002"));
    }

    /** Picks a patient in the picker screen the host opened; the host gets the result. */
    static void pick(PickHost host, String name) {
        // The select button starts the picker for a result, which is built here from the recorded
        // intent.
        AccountTest.tap(host, R.id.patSelectBtnSelect);
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(PatientListForSelectActivity.class, r.intent).setup().get();
        waitFor(() -> shownTexts(select).contains(name));
        ListView lv = (ListView) select.findViewById(R.id.patLvforSelect);
        View row = null;
        for (int i = 0; i < lv.getChildCount(); i++) {
            // The loop keeps the last row that shows the name, and row stays null if none does.
            row = shownTexts(lv.getChildAt(i)).contains(name) ? lv.getChildAt(i) : row;
        }
        AccountTest.tap(row);
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        // Choosing a row finishes the picker. Its result code and intent are then passed to the
        // host as the system would pass them.
        assertTrue(select.isFinishing());
        shadowOf(host).receiveResult(r.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void pickerReturnsThePatientAndItsDefaultCardAndOffersBindingWithoutCard() {
        AccountTest.signIn(AccountTest.PHONE, AccountTest.PSW);
        // PickHost is built directly as a test host for the picker and shows its own prompt and
        // search button.
        PickHost host = Robolectric.buildActivity(PickHost.class).setup().get();
        assertTrue(shownTexts(host).containsAll(Arrays.asList("请选择缴费的就诊人", "查询费用")));
        AccountTest.tap(host, R.id.patSelectBtnSearch);
        // Searching before any patient is chosen only shows a toast.
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());

        pick(host, "王芳");
        // A patient with no bound card brings up a prompt whose confirm button starts the card add
        // screen.
        waitFor(() -> AccountTest.dialogText().contains("尚未绑定就诊卡"));
        drainStarts(host);
        confirm();
        assertEquals(PatientCardAddActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        pick(host, "王明");
        waitFor(() -> shownTexts(host).contains("就诊卡 JZK0001"));
        AccountTest.tap(host, R.id.patSelectBtnSearch);
        // The host's patient and card fields hold the picked patient and its default card.
        assertEquals("王明", host.patient.getPatName());
        assertEquals("JZK0001", host.card.getPatCardNo());
    }
}
