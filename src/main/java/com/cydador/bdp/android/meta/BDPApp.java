/*
 * Builds a description of the screens of an app registered under the code "bdp", using meta
 * objects from the codegen library. It declares three functions; each function holds pages, and
 * each page holds typed fields and navigation buttons. The constructor builds everything at once.
 * It calls one builder per function, and that builder calls one builder per page, passing the
 * shared CgFunction. Pages refer to one another only through strings: a button names its target
 * page id and function code, and a ChildPage field names an embedded page by its id. Those strings
 * have to match the ids passed to newPage, so renaming a page means updating every reference to it
 * by hand.
 */
package com.cydador.bdp.android.meta;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.cydador.bdp.android.data.MemberTypeEnum;
import com.cydador.bdp.android.data.OptionTypeEnum;
import com.cydador.bdp.android.data.PollStatusEnum;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * The class has no fields of its own. Every declaration is handed to the CgApp base through
 * newFunction and the objects it returns, and all of it happens during construction.
 */
public class BDPApp extends CgApp {
	/**
	 * super("bdp") has to run first, as Java requires. The builders that follow call newFunction
	 * on the base, so they depend on it already holding the app code. The builders are protected
	 * and non-final, so a subclass may override one to change a function's pages. Because they run
	 * from this constructor, such an override executes before the subclass's own field
	 * initialisers.
	 */
	public BDPApp() {
		super("bdp");

		// The three builders run in this order. Each one creates its function on the base through
		// newFunction and then adds pages to it.
		create600M();
		createOption4BDP600M();
		create601M();
	}

	/**
	 * Declares function 600M with five pages: a search form, a result list, a detail view, and
	 * separate create and update forms. The query button leads to the list. The list's view and
	 * update buttons lead to the detail and update pages. Both save buttons return to the list.
	 */
	protected void create600M() {
		// The code 600M given here is the same string that buttons pass to setNextFunctionCode
		// when they target this function.
		CgFunction f = newFunction("600M");

		createQuery600M1(f);
		createList600M2(f);
		createView600M3(f);
		createCreate600M4(f);
		createUpdate600M4(f);
	}

	/**
	 * Declares the two embedded pages that show a poll's options inside 600M pages. List600M11 is
	 * embedded in View600M3, and Grid600M12 is embedded in Create600M4 and Update600M4. They are
	 * registered under their own function code, yet their buttons name 600M as the next function.
	 */
	protected void createOption4BDP600M() {
		CgFunction f = newFunction("Option4BDP600M");

		createList600M11(f);
		createGrid600M12(f);
	}

	/**
	 * Declares function 601M, a smaller query, list and view chain over the same subject and
	 * status fields. Its view page adds progress-state fields in place of vote counts and has no
	 * buttons.
	 */
	protected void create601M() {
		CgFunction f = newFunction("601M");

		createQuery601M1(f);
		createList601M2(f);
		createView601M3(f);
	}


	/**
	 * Search form for 600M. Each of its two fields pairs its input with a query operator and a
	 * separate real field code that names the criterion the input fills.
	 */
	protected void createQuery600M1(CgFunction f) {
		// The id Query600M1 passed to newPage is the string by which buttons and ChildPage fields
		// would reference this page.
		CgPage p = f.newPage(CgPage.Type.Query, "Query600M1");

		// false here, as on every page of 600M and 601M; only the two Option4BDP600M pages pass
		// true.
		p.childPage(false);

		// One variable is reused for every field. Each setter call applies to the field returned
		// by the most recent newField, so moving a setter line above the next newField call moves
		// that setting onto a different field.
		CgField field = null;

		// The creator field's display path reaches into a nested object and ends at a nickname,
		// while its value path is the integer oid. The page therefore shows a name but carries the
		// number. setUserField(true) is set on every createUserOid field in this file.
		field = p.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
		// Neither creatable nor updatable, as on every page that declares createUserOid.
		field.setAllowCreate(false).setAllowUpdate(false);
		// The real field code ends in a suffix that matches the operator: Eq pairs with
		// QueryOperEnum.Equal here, and Ct pairs with Contain for subject below and in Query601M1.
		// Keep the two in step when changing either one.
		field.setRealFieldCode("createUserOidEq");
		// There is no Required rule here, unlike the list and form pages, so the creator filter
		// may be left empty. The Integer rule and the Integer real type both describe the oid as a
		// number.
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);
		field.setUserField(true);

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);

		CgButton btn = null;

		// The query button carries both a next page id and a next function code, and here both
		// point within 600M, to List600M2. Its label resource id follows a pattern that every
		// button in this file keeps: bdp_, then the page id in lower case, then _label_, then the
		// button code with its case unchanged.
		btn = p.newButton("query");
		btn.setNextPageId("List600M2");
		btn.setNextFunctionCode("600M");
		// setHasApi(true) is set on every button in the file.
		btn.setHasApi(true);
		btn.setLabelResId("bdp_query600m1_label_query");
	}

	/**
	 * Result list for 600M. It declares the poll's summary columns: creator, subject, status,
	 * option flags, timestamps, counters, attachment sets, member settings, and the vote, like and
	 * read flags. Widget and real type are set independently. For example, multiChoice is a Text
	 * widget with a Boolean real type here, but a CheckBox in the create and update forms.
	 */
	protected void createList600M2(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.List, "List600M2");

		p.childPage(false);

		CgField field = null;

		field = p.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		// On this page createUserOid gains the Required rule that the query page leaves off.
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);

		// status has an enum real type and cannot be set through create or update. Among the 600M
		// pages it appears only on this list and on the view, not in the two forms.
		field = p.newField("status", CgField.Type.Text);
		field.setDispClassField("status");
		field.setValueClassField("status");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(PollStatusEnum.class);

		// The five option flags from multiChoice through allowAddOption are each Required
		// Booleans. The same five recur, still Required, on View600M3, on both forms and on
		// View601M3.
		field = p.newField("multiChoice", CgField.Type.Text);
		field.setDispClassField("multiChoice");
		field.setValueClassField("multiChoice");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("secret", CgField.Type.Text);
		field.setDispClassField("secret");
		field.setValueClassField("secret");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("revotable", CgField.Type.Text);
		field.setDispClassField("revotable");
		field.setValueClassField("revotable");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("blackbox", CgField.Type.Text);
		field.setDispClassField("blackbox");
		field.setValueClassField("blackbox");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("allowAddOption", CgField.Type.Text);
		field.setDispClassField("allowAddOption");
		field.setValueClassField("allowAddOption");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);
		
		// closeTime has no Required rule, unlike the three timestamps after it, so it may be left
		// empty. It is also the only one of the four that is creatable and updatable.
		field = p.newField("closeTime", CgField.Type.Time);
		field.setDispClassField("closeTime");
		field.setValueClassField("closeTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);

		// createTime, updateTime and lastUpdateTime are Required yet neither creatable nor
		// updatable. They use Text widgets here, while View600M3 uses Time for the first two.
		field = p.newField("createTime", CgField.Type.Text);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);

		field = p.newField("updateTime", CgField.Type.Text);
		field.setDispClassField("updateTime");
		field.setValueClassField("updateTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);
		
		field = p.newField("lastUpdateTime", CgField.Type.Text);
		field.setDispClassField("lastUpdateTime");
		field.setValueClassField("lastUpdateTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);

		// pinTime is a Hidden Date with both flags false and no validation rule. The same
		// declaration recurs on View600M3 and on both forms.
		field = p.newField("pinTime", CgField.Type.Hidden);
		field.setDispClassField("pinTime");
		field.setValueClassField("pinTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Date.class);

		// voterCnt takes only the Integer rule. likeCnt, readCnt, commentCnt and memberCnt below
		// add Required, so voterCnt is the only count on this list that may be absent.
		field = p.newField("voterCnt", CgField.Type.Text);
		field.setDispClassField("voterCnt");
		field.setValueClassField("voterCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// The attachment sets are T3FileSet values, and two of them are paired with an Integer
		// count field: previewUrlFiles with previewUrlFileCnt, and images with imageCnt. attFiles
		// has no count and is Hidden.
		field = p.newField("previewUrlFiles", CgField.Type.File);
		field.setDispClassField("previewUrlFiles");
		field.setValueClassField("previewUrlFiles");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("previewUrlFileCnt", CgField.Type.Text);
		field.setDispClassField("previewUrlFileCnt");
		field.setValueClassField("previewUrlFileCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("attFiles", CgField.Type.Hidden);
		field.setDispClassField("attFiles");
		field.setValueClassField("attFiles");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("images", CgField.Type.File);
		field.setDispClassField("images");
		field.setValueClassField("images");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("imageCnt", CgField.Type.Text);
		field.setDispClassField("imageCnt");
		field.setValueClassField("imageCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("emptyContent", CgField.Type.Text);
		field.setDispClassField("emptyContent");
		field.setValueClassField("emptyContent");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		// memberVoted is a CheckBox even on this list. myVoted and myVoidVoted are Hidden here and
		// become CheckBoxes only in the two forms.
		field = p.newField("memberVoted", CgField.Type.CheckBox);
		field.setDispClassField("memberVoted");
		field.setValueClassField("memberVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("myVoted", CgField.Type.Hidden);
		field.setDispClassField("myVoted");
		field.setValueClassField("myVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("myVoidVoted", CgField.Type.Hidden);
		field.setDispClassField("myVoidVoted");
		field.setValueClassField("myVoidVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		// memberType is a Required enum. It uses a Text widget here, a Menu in the forms and
		// Hidden on View601M3.
		field = p.newField("memberType", CgField.Type.Text);
		field.setDispClassField("memberType");
		field.setValueClassField("memberType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(MemberTypeEnum.class);

		field = p.newField("memberList", CgField.Type.Text);
		field.setDispClassField("memberList");
		field.setValueClassField("memberList");
		field.setAllowCreate(true).setAllowUpdate(true);
		// A TypeReference subclass is needed to get List<String> as a java.lang.reflect.Type. A
		// class literal cannot carry the type argument after erasure, and the anonymous {} body is
		// what records it. The same idiom builds List<Integer> and List<PrgsStateClcData> further
		// down.
		Type tList = new TypeReference<List<String>>() {}.getType();
		field.realType(tList);

		// itemSeq is a Hidden Integer with both flags false. View600M3 and both forms repeat it
		// unchanged.
		field = p.newField("itemSeq", CgField.Type.Hidden);
		field.setDispClassField("itemSeq");
		field.setValueClassField("itemSeq");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// isLike, isComment and isRead are Required Booleans. They sit beside the Required Integer
		// counts likeCnt, readCnt and commentCnt, and memberCnt closes the field list.
		field = p.newField("isLike", CgField.Type.Text);
		field.setDispClassField("isLike");
		field.setValueClassField("isLike");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("isComment", CgField.Type.Text);
		field.setDispClassField("isComment");
		field.setValueClassField("isComment");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("likeCnt", CgField.Type.Text);
		field.setDispClassField("likeCnt");
		field.setValueClassField("likeCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("isRead", CgField.Type.Text);
		field.setDispClassField("isRead");
		field.setValueClassField("isRead");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("readCnt", CgField.Type.Text);
		field.setDispClassField("readCnt");
		field.setValueClassField("readCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("commentCnt", CgField.Type.Text);
		field.setDispClassField("commentCnt");
		field.setValueClassField("commentCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("memberCnt", CgField.Type.Text);
		field.setDispClassField("memberCnt");
		field.setValueClassField("memberCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		CgButton btn = null;

		// Three buttons act on a row: view opens View600M3, update opens Update600M4, and delete
		// names this same list as its next page.
		btn = p.newButton("view");
		btn.setNextPageId("View600M3");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_list600m2_label_view");

		btn = p.newButton("update");
		btn.setNextPageId("Update600M4");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_list600m2_label_update");

		btn = p.newButton("delete");
		btn.setNextPageId("List600M2");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_list600m2_label_delete");
	}

	/**
	 * Detail page for one 600M poll. It repeats most of the list's fields and adds content,
	 * startTime, routing ids and tallies. It embeds the option list page and offers seven buttons,
	 * five of which return to this page.
	 */
	protected void createView600M3(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.View, "View600M3");

		p.childPage(false);
		// setEform(false) is passed on this page, on both 600M forms and on View601M3. The query,
		// list and child pages do not call it.
		p.setEform(false);

		CgField field = null;

		field = p.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);

		// content is an optional String here. It does not appear on either list page.
		field = p.newField("content", CgField.Type.Text);
		field.setDispClassField("content");
		field.setValueClassField("content");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		field = p.newField("status", CgField.Type.Text);
		field.setDispClassField("status");
		field.setValueClassField("status");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(PollStatusEnum.class);

		field = p.newField("multiChoice", CgField.Type.Text);
		field.setDispClassField("multiChoice");
		field.setValueClassField("multiChoice");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("secret", CgField.Type.Text);
		field.setDispClassField("secret");
		field.setValueClassField("secret");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("revotable", CgField.Type.Text);
		field.setDispClassField("revotable");
		field.setValueClassField("revotable");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("blackbox", CgField.Type.Text);
		field.setDispClassField("blackbox");
		field.setValueClassField("blackbox");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("allowAddOption", CgField.Type.Text);
		field.setDispClassField("allowAddOption");
		field.setValueClassField("allowAddOption");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		// startTime is Required yet has both flags false, the same combination the two forms use
		// for it. The list page does not declare it.
		field = p.newField("startTime", CgField.Type.Time);
		field.setDispClassField("startTime");
		field.setValueClassField("startTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);

		field = p.newField("closeTime", CgField.Type.Time);
		field.setDispClassField("closeTime");
		field.setValueClassField("closeTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);

		// Unlike the list, createTime and updateTime use the Time widget here, while
		// lastUpdateTime stays Text.
		field = p.newField("createTime", CgField.Type.Time);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);

		field = p.newField("updateTime", CgField.Type.Time);
		field.setDispClassField("updateTime");
		field.setValueClassField("updateTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);
		
		field = p.newField("lastUpdateTime", CgField.Type.Text);
		field.setDispClassField("lastUpdateTime");
		field.setValueClassField("lastUpdateTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);

		field = p.newField("pinTime", CgField.Type.Hidden);
		field.setDispClassField("pinTime");
		field.setValueClassField("pinTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Date.class);
		
		field = p.newField("voterCnt", CgField.Type.Text);
		field.setDispClassField("voterCnt");
		field.setValueClassField("voterCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("previewUrlFiles", CgField.Type.File);
		field.setDispClassField("previewUrlFiles");
		field.setValueClassField("previewUrlFiles");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("previewUrlFileCnt", CgField.Type.Text);
		field.setDispClassField("previewUrlFileCnt");
		field.setValueClassField("previewUrlFileCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("attFiles", CgField.Type.Hidden);
		field.setDispClassField("attFiles");
		field.setValueClassField("attFiles");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("images", CgField.Type.File);
		field.setDispClassField("images");
		field.setValueClassField("images");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("imageCnt", CgField.Type.Text);
		field.setDispClassField("imageCnt");
		field.setValueClassField("imageCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("emptyContent", CgField.Type.Text);
		field.setDispClassField("emptyContent");
		field.setValueClassField("emptyContent");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("memberVoted", CgField.Type.CheckBox);
		field.setDispClassField("memberVoted");
		field.setValueClassField("memberVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("myVoted", CgField.Type.Hidden);
		field.setDispClassField("myVoted");
		field.setValueClassField("myVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("myVoidVoted", CgField.Type.Hidden);
		field.setDispClassField("myVoidVoted");
		field.setValueClassField("myVoidVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		// enableAddOptionUI appears only on this page. It is a Hidden Boolean with both flags
		// false.
		field = p.newField("enableAddOptionUI", CgField.Type.Hidden);
		field.setDispClassField("enableAddOptionUI");
		field.setValueClassField("enableAddOptionUI");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Boolean.class);

		field = p.newField("memberType", CgField.Type.Text);
		field.setDispClassField("memberType");
		field.setValueClassField("memberType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(MemberTypeEnum.class);

		field = p.newField("memberList", CgField.Type.Text);
		field.setDispClassField("memberList");
		field.setValueClassField("memberList");
		field.setAllowCreate(true).setAllowUpdate(true);
		Type tList = new TypeReference<List<String>>() {}.getType();
		field.realType(tList);

		// tid, itemId, tenantName and helpUrl are Hidden Strings. Of these four, only itemId has
		// both flags false. tenantName and helpUrl exist only on this page.
		field = p.newField("tid", CgField.Type.Hidden);
		field.setDispClassField("tid");
		field.setValueClassField("tid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		field = p.newField("itemId", CgField.Type.Hidden);
		field.setDispClassField("itemId");
		field.setValueClassField("itemId");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);

		field = p.newField("itemSeq", CgField.Type.Hidden);
		field.setDispClassField("itemSeq");
		field.setValueClassField("itemSeq");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("tenantName", CgField.Type.Hidden);
		field.setDispClassField("tenantName");
		field.setValueClassField("tenantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		field = p.newField("helpUrl", CgField.Type.Hidden);
		field.setDispClassField("helpUrl");
		field.setValueClassField("helpUrl");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		field = p.newField("isLike", CgField.Type.Text);
		field.setDispClassField("isLike");
		field.setValueClassField("isLike");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("isComment", CgField.Type.Text);
		field.setDispClassField("isComment");
		field.setValueClassField("isComment");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("likeCnt", CgField.Type.Text);
		field.setDispClassField("likeCnt");
		field.setValueClassField("likeCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("isRead", CgField.Type.Text);
		field.setDispClassField("isRead");
		field.setValueClassField("isRead");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("readCnt", CgField.Type.Text);
		field.setDispClassField("readCnt");
		field.setValueClassField("readCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("commentCnt", CgField.Type.Text);
		field.setDispClassField("commentCnt");
		field.setValueClassField("commentCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("memberCnt", CgField.Type.Text);
		field.setDispClassField("memberCnt");
		field.setValueClassField("memberCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// notVoteCnt and voteCnt are optional Integers, and among the top-level 600M pages only
		// this one declares them. voteCnt also appears per option in the two child pages.
		field = p.newField("notVoteCnt", CgField.Type.Text);
		field.setDispClassField("notVoteCnt");
		field.setValueClassField("notVoteCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("voteCnt", CgField.Type.Text);
		field.setDispClassField("voteCnt");
		field.setValueClassField("voteCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// A ChildPage field's code is the id of the page to embed, here List600M11 from the
		// Option4BDP600M function. Its display and value paths name the optionList property that
		// supplies the rows. The code has to equal the id given to newPage in createList600M11.
		field = p.newField("List600M11", CgField.Type.ChildPage);
		field.setDispClassField("optionList");
		field.setValueClassField("optionList");
		field.setAllowCreate(true).setAllowUpdate(true);
		// Containee is the child page type on all three ChildPage fields in this file.
		field.setChildPageType(ChildPageType.Containee);

		CgButton btn = null;

		// update opens Update600M4, and delete names List600M2 as its next page, since the detail
		// page has no record left to show after a delete.
		btn = p.newButton("update");
		btn.setNextPageId("Update600M4");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_view600m3_label_update");

		btn = p.newButton("delete");
		btn.setNextPageId("List600M2");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_view600m3_label_delete");

		// close, discard, voidVote, report and help each name View600M3 under 600M as the next
		// page, so the detail page is the destination again after each of them.
		btn = p.newButton("close");
		btn.setNextPageId("View600M3");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_view600m3_label_close");

		btn = p.newButton("discard");
		btn.setNextPageId("View600M3");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_view600m3_label_discard");

		btn = p.newButton("voidVote");
		btn.setNextPageId("View600M3");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_view600m3_label_voidVote");

		btn = p.newButton("report");
		btn.setNextPageId("View600M3");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_view600m3_label_report");

		btn = p.newButton("help");
		btn.setNextPageId("View600M3");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_view600m3_label_help");
	}

	/**
	 * Create form for a 600M poll. It leaves out status, the three stored timestamps and the like,
	 * read, comment and member counts. It turns the flags into CheckBoxes, adds restart,
	 * passNotice and a previewUrls string list, and embeds the option grid.
	 */
	protected void createCreate600M4(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Create, "Create600M4");

		p.childPage(false);
		p.setEform(false);
		// Save and assign support are both set to the string NotSupport on this form and on
		// Update600M4, and on no other page.
		p.setSupportSaveType("NotSupport");
		p.setSupportAssignType("NotSupport");

		CgField field = null;

		field = p.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);

		field = p.newField("content", CgField.Type.Text);
		field.setDispClassField("content");
		field.setValueClassField("content");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		// From here the Booleans use CheckBox widgets. The five option flags stay Required, while
		// restart, emptyContent and the three vote flags stay optional.
		field = p.newField("multiChoice", CgField.Type.CheckBox);
		field.setDispClassField("multiChoice");
		field.setValueClassField("multiChoice");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("secret", CgField.Type.CheckBox);
		field.setDispClassField("secret");
		field.setValueClassField("secret");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("revotable", CgField.Type.CheckBox);
		field.setDispClassField("revotable");
		field.setValueClassField("revotable");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("blackbox", CgField.Type.CheckBox);
		field.setDispClassField("blackbox");
		field.setValueClassField("blackbox");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("allowAddOption", CgField.Type.CheckBox);
		field.setDispClassField("allowAddOption");
		field.setValueClassField("allowAddOption");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		// restart is an optional Boolean that appears only on the two forms.
		field = p.newField("restart", CgField.Type.CheckBox);
		field.setDispClassField("restart");
		field.setValueClassField("restart");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);
		
		// startTime keeps the Required rule with both flags false, exactly as View600M3 declares
		// it.
		field = p.newField("startTime", CgField.Type.Time);
		field.setDispClassField("startTime");
		field.setValueClassField("startTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);

		field = p.newField("closeTime", CgField.Type.Time);
		field.setDispClassField("closeTime");
		field.setValueClassField("closeTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);

		field = p.newField("voterCnt", CgField.Type.Text);
		field.setDispClassField("voterCnt");
		field.setValueClassField("voterCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// previewUrls is a List widget over List<String>. The forms carry it beside the
		// previewUrlFiles set, and neither the list pages nor the view declares it.
		field = p.newField("previewUrls", CgField.Type.List);
		field.setDispClassField("previewUrls");
		field.setValueClassField("previewUrls");
		field.setAllowCreate(true).setAllowUpdate(true);
		Type tLink = new TypeReference<List<String>>() {}.getType();
		field.realType(tLink);

		field = p.newField("previewUrlFiles", CgField.Type.File);
		field.setDispClassField("previewUrlFiles");
		field.setValueClassField("previewUrlFiles");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("previewUrlFileCnt", CgField.Type.Text);
		field.setDispClassField("previewUrlFileCnt");
		field.setValueClassField("previewUrlFileCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("attFiles", CgField.Type.Hidden);
		field.setDispClassField("attFiles");
		field.setValueClassField("attFiles");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("images", CgField.Type.File);
		field.setDispClassField("images");
		field.setValueClassField("images");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("imageCnt", CgField.Type.Text);
		field.setDispClassField("imageCnt");
		field.setValueClassField("imageCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("emptyContent", CgField.Type.CheckBox);
		field.setDispClassField("emptyContent");
		field.setValueClassField("emptyContent");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("memberVoted", CgField.Type.CheckBox);
		field.setDispClassField("memberVoted");
		field.setValueClassField("memberVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("myVoted", CgField.Type.CheckBox);
		field.setDispClassField("myVoted");
		field.setValueClassField("myVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("myVoidVoted", CgField.Type.CheckBox);
		field.setDispClassField("myVoidVoted");
		field.setValueClassField("myVoidVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		// memberType becomes a Menu here. memberList becomes a List widget for the same
		// List<String> type that the list and view declare as Text.
		field = p.newField("memberType", CgField.Type.Menu);
		field.setDispClassField("memberType");
		field.setValueClassField("memberType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(MemberTypeEnum.class);

		field = p.newField("memberList", CgField.Type.List);
		field.setDispClassField("memberList");
		field.setValueClassField("memberList");
		field.setAllowCreate(true).setAllowUpdate(true);
		Type tList = new TypeReference<List<String>>() {}.getType();
		field.realType(tList);

		field = p.newField("tid", CgField.Type.Hidden);
		field.setDispClassField("tid");
		field.setValueClassField("tid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		field = p.newField("itemId", CgField.Type.Hidden);
		field.setDispClassField("itemId");
		field.setValueClassField("itemId");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);

		field = p.newField("itemSeq", CgField.Type.Hidden);
		field.setDispClassField("itemSeq");
		field.setValueClassField("itemSeq");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// passNotice is a Hidden optional Boolean that is both creatable and updatable. It appears
		// only on the two forms.
		field = p.newField("passNotice", CgField.Type.Hidden);
		field.setDispClassField("passNotice");
		field.setValueClassField("passNotice");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("pinTime", CgField.Type.Hidden);
		field.setDispClassField("pinTime");
		field.setValueClassField("pinTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Date.class);

		// Unlike View600M3, the forms embed Grid600M12 rather than List600M11, through the same
		// optionList property and the Containee type.
		field = p.newField("Grid600M12", CgField.Type.ChildPage);
		field.setDispClassField("optionList");
		field.setValueClassField("optionList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);

		CgButton btn = null;

		// save names List600M2 in function 600M as the next page.
		btn = p.newButton("save");
		btn.setNextPageId("List600M2");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_create600m4_label_save");
	}

	/**
	 * Update form for a 600M poll. Its fields, flags and rules match Create600M4 one for one; only
	 * the page type, the page id and the save label resource differ. The two forms stay identical
	 * only if each edit is made in both methods.
	 */
	protected void createUpdate600M4(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Update, "Update600M4");

		p.childPage(false);
		p.setEform(false);
		p.setSupportSaveType("NotSupport");
		p.setSupportAssignType("NotSupport");

		CgField field = null;

		// From here to the ChildPage field, each declaration repeats the one at the same position
		// in createCreate600M4.
		field = p.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		
		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);

		field = p.newField("content", CgField.Type.Text);
		field.setDispClassField("content");
		field.setValueClassField("content");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		field = p.newField("multiChoice", CgField.Type.CheckBox);
		field.setDispClassField("multiChoice");
		field.setValueClassField("multiChoice");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("secret", CgField.Type.CheckBox);
		field.setDispClassField("secret");
		field.setValueClassField("secret");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("revotable", CgField.Type.CheckBox);
		field.setDispClassField("revotable");
		field.setValueClassField("revotable");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("blackbox", CgField.Type.CheckBox);
		field.setDispClassField("blackbox");
		field.setValueClassField("blackbox");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("allowAddOption", CgField.Type.CheckBox);
		field.setDispClassField("allowAddOption");
		field.setValueClassField("allowAddOption");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("restart", CgField.Type.CheckBox);
		field.setDispClassField("restart");
		field.setValueClassField("restart");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("startTime", CgField.Type.Time);
		field.setDispClassField("startTime");
		field.setValueClassField("startTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);

		field = p.newField("closeTime", CgField.Type.Time);
		field.setDispClassField("closeTime");
		field.setValueClassField("closeTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);

		field = p.newField("voterCnt", CgField.Type.Text);
		field.setDispClassField("voterCnt");
		field.setValueClassField("voterCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("previewUrls", CgField.Type.List);
		field.setDispClassField("previewUrls");
		field.setValueClassField("previewUrls");
		field.setAllowCreate(true).setAllowUpdate(true);
		Type tLink = new TypeReference<List<String>>() {}.getType();
		field.realType(tLink);

		field = p.newField("previewUrlFiles", CgField.Type.File);
		field.setDispClassField("previewUrlFiles");
		field.setValueClassField("previewUrlFiles");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("previewUrlFileCnt", CgField.Type.Text);
		field.setDispClassField("previewUrlFileCnt");
		field.setValueClassField("previewUrlFileCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("attFiles", CgField.Type.Hidden);
		field.setDispClassField("attFiles");
		field.setValueClassField("attFiles");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("images", CgField.Type.File);
		field.setDispClassField("images");
		field.setValueClassField("images");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3FileSet.class);

		field = p.newField("imageCnt", CgField.Type.Text);
		field.setDispClassField("imageCnt");
		field.setValueClassField("imageCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("emptyContent", CgField.Type.CheckBox);
		field.setDispClassField("emptyContent");
		field.setValueClassField("emptyContent");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("memberVoted", CgField.Type.CheckBox);
		field.setDispClassField("memberVoted");
		field.setValueClassField("memberVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("myVoted", CgField.Type.CheckBox);
		field.setDispClassField("myVoted");
		field.setValueClassField("myVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("myVoidVoted", CgField.Type.CheckBox);
		field.setDispClassField("myVoidVoted");
		field.setValueClassField("myVoidVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("memberType", CgField.Type.Menu);
		field.setDispClassField("memberType");
		field.setValueClassField("memberType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(MemberTypeEnum.class);

		field = p.newField("memberList", CgField.Type.List);
		field.setDispClassField("memberList");
		field.setValueClassField("memberList");
		field.setAllowCreate(true).setAllowUpdate(true);
		Type tList = new TypeReference<List<String>>() {}.getType();
		field.realType(tList);

		field = p.newField("tid", CgField.Type.Hidden);
		field.setDispClassField("tid");
		field.setValueClassField("tid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		field = p.newField("itemId", CgField.Type.Hidden);
		field.setDispClassField("itemId");
		field.setValueClassField("itemId");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);

		field = p.newField("itemSeq", CgField.Type.Hidden);
		field.setDispClassField("itemSeq");
		field.setValueClassField("itemSeq");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("passNotice", CgField.Type.Hidden);
		field.setDispClassField("passNotice");
		field.setValueClassField("passNotice");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		field = p.newField("pinTime", CgField.Type.Hidden);
		field.setDispClassField("pinTime");
		field.setValueClassField("pinTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Date.class);

		field = p.newField("Grid600M12", CgField.Type.ChildPage);
		field.setDispClassField("optionList");
		field.setValueClassField("optionList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);

		CgButton btn = null;

		// save names List600M2 as the next page, as the create form's save does. Only its label
		// resource id differs.
		btn = p.newButton("save");
		btn.setNextPageId("List600M2");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_update600m4_label_save");
	}


	/**
	 * Embedded list of a poll's options, shown inside View600M3 through optionList. Each row has
	 * an image, a required subject, a vote count, a myVoted flag, a winner flag, a type and the
	 * voters' oids.
	 */
	protected void createList600M11(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.List, "List600M11");

		// true marks this page as a child page. Grid600M12 does the same, and no other page does.
		p.childPage(true);

		CgField field = null;

		// image is a single T3File, not a T3FileSet like the poll-level image fields.
		field = p.newField("image", CgField.Type.File);
		field.setDispClassField("image");
		field.setValueClassField("image");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3File.class);

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);

		field = p.newField("voteCnt", CgField.Type.Text);
		field.setDispClassField("voteCnt");
		field.setValueClassField("voteCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("myVoted", CgField.Type.Text);
		field.setDispClassField("myVoted");
		field.setValueClassField("myVoted");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Boolean.class);

		// winner is a Boolean with both flags false.
		field = p.newField("winner", CgField.Type.Text);
		field.setDispClassField("winner");
		field.setValueClassField("winner");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Boolean.class);

		// type is Required and creatable but not updatable. The grid's subject uses the same flag
		// combination.
		field = p.newField("type", CgField.Type.Hidden);
		field.setDispClassField("type");
		field.setValueClassField("type");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(OptionTypeEnum.class);

		// voterOidList is typed List<Integer>, matching the Integer oids of createUserOid.
		field = p.newField("voterOidList", CgField.Type.Text);
		field.setDispClassField("voterOidList");
		field.setValueClassField("voterOidList");
		field.setAllowCreate(true).setAllowUpdate(true);
		Type tList = new TypeReference<List<Integer>>() {}.getType();
		field.realType(tList);
	}

	/**
	 * Option grid embedded in both 600M forms. Rows carry a subject, an image, a display order, a
	 * vote count and a myVoted CheckBox, and two buttons act on the grid.
	 */
	protected void createGrid600M12(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Grid, "Grid600M12");

		p.childPage(true);

		CgField field = null;

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);

		field = p.newField("image", CgField.Type.File);
		field.setDispClassField("image");
		field.setValueClassField("image");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(T3File.class);

		// displayOrder, voteCnt and myVoted all have both flags false, which leaves subject and
		// image as the grid's inputs. subject can be created but not updated, and image can be
		// both.
		field = p.newField("displayOrder", CgField.Type.Text);
		field.setDispClassField("displayOrder");
		field.setValueClassField("displayOrder");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("voteCnt", CgField.Type.Text);
		field.setDispClassField("voteCnt");
		field.setValueClassField("voteCnt");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = p.newField("myVoted", CgField.Type.CheckBox);
		field.setDispClassField("myVoted");
		field.setValueClassField("myVoted");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Boolean.class);

		CgButton btn = null;

		// createBb is the only button in the file with setIsBatch(true). It names this grid as its
		// next page.
		btn = p.newButton("createBb");
		btn.setNextPageId("Grid600M12");
		btn.setNextFunctionCode("600M");
		btn.setIsBatch(true);
		btn.setHasApi(true);
		btn.setLabelResId("bdp_grid600m12_label_createBb");

		// delete names View600M3 as its next page, and that page embeds List600M11 rather than
		// this grid.
		btn = p.newButton("delete");
		btn.setNextPageId("View600M3");
		btn.setNextFunctionCode("600M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_grid600m12_label_delete");
	}


	/**
	 * Search form for 601M with one filter, subject. It is mapped to subjectCt with Contain, as in
	 * Query600M1, and its button leads to List601M2 under 601M.
	 */
	protected void createQuery601M1(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Query, "Query601M1");

		p.childPage(false);

		CgField field = null;

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);

		CgButton btn = null;

		btn = p.newButton("query");
		btn.setNextPageId("List601M2");
		btn.setNextFunctionCode("601M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_query601m1_label_query");
	}

	/**
	 * List for 601M with only subject and status, both Required. Its single view button opens
	 * View601M3.
	 */
	protected void createList601M2(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.List, "List601M2");

		p.childPage(false);

		CgField field = null;

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);

		field = p.newField("status", CgField.Type.Text);
		field.setDispClassField("status");
		field.setValueClassField("status");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(PollStatusEnum.class);

		CgButton btn = null;

		btn = p.newButton("view");
		btn.setNextPageId("View601M3");
		btn.setNextFunctionCode("601M");
		btn.setHasApi(true);
		btn.setLabelResId("bdp_list601m2_label_view");
	}

	/**
	 * Detail page for 601M. It shares subject, content, status, the five option flags and
	 * closeTime with View600M3. It holds memberType and tid as Hidden fields, adds two
	 * progress-state fields and declares no buttons.
	 */
	protected void createView601M3(CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.View, "View601M3");

		p.childPage(false);
		p.setEform(false);

		CgField field = null;

		field = p.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);

		field = p.newField("content", CgField.Type.Text);
		field.setDispClassField("content");
		field.setValueClassField("content");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		field = p.newField("status", CgField.Type.Text);
		field.setDispClassField("status");
		field.setValueClassField("status");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(PollStatusEnum.class);

		field = p.newField("multiChoice", CgField.Type.Text);
		field.setDispClassField("multiChoice");
		field.setValueClassField("multiChoice");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("secret", CgField.Type.Text);
		field.setDispClassField("secret");
		field.setValueClassField("secret");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("revotable", CgField.Type.Text);
		field.setDispClassField("revotable");
		field.setValueClassField("revotable");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("blackbox", CgField.Type.Text);
		field.setDispClassField("blackbox");
		field.setValueClassField("blackbox");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("allowAddOption", CgField.Type.Text);
		field.setDispClassField("allowAddOption");
		field.setValueClassField("allowAddOption");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(Boolean.class);

		field = p.newField("closeTime", CgField.Type.Time);
		field.setDispClassField("closeTime");
		field.setValueClassField("closeTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);

		// memberType keeps its Required rule here even though the widget is Hidden.
		field = p.newField("memberType", CgField.Type.Hidden);
		field.setDispClassField("memberType");
		field.setValueClassField("memberType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(MemberTypeEnum.class);

		field = p.newField("tid", CgField.Type.Hidden);
		field.setDispClassField("tid");
		field.setValueClassField("tid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);

		// myPrgsStateValue is a Hidden optional Integer that is both creatable and updatable.
		field = p.newField("myPrgsStateValue", CgField.Type.Hidden);
		field.setDispClassField("myPrgsStateValue");
		field.setValueClassField("myPrgsStateValue");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// prgsStateClcList is a Hidden list typed as List<PrgsStateClcData>, built with the same
		// TypeReference idiom used for memberList.
		field = p.newField("prgsStateClcList", CgField.Type.Hidden);
		field.setDispClassField("prgsStateClcList");
		field.setValueClassField("prgsStateClcList");
		field.setAllowCreate(true).setAllowUpdate(true);
		Type tList = new TypeReference<List<PrgsStateClcData>>() {}.getType();
		field.realType(tList);
	}
}
