/*
 * Compound RelativeLayout that inflates its own layout and shows a name, a description, an avatar
 * and a QR code bitmap. Every constructor calls initView, which looks up the child views that
 * setData, setName and setQrcode later fill. setData places the photo in one of two rounded image
 * views, depending on whether the code belongs to the current user.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.IImageSource;
import com.cydador.bdd.android.util.QRCodeUtil;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

public class InviteQrCodeView extends RelativeLayout {
	
	private TextView tv_desc;
	private TextView tv_name;
	private RoundedImageView img_name;
	private RoundedImageView img_mine;
	private ImageView img_code;
	/**
	 * Sizes in dp; setQrcode converts them to pixels through util.getPxFromDp before generating
	 * the code.
	 */
	private final int codeSize = 200;
	private final int centerSize = 48;
	
	DisplayUtil util;

	public InviteQrCodeView(Context context) {
		super(context);
		initView();
	}

	public InviteQrCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public InviteQrCodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	/**
	 * Inflating with this view as the parent attaches the layout's children here, so the
	 * findViewById calls that follow must come after it.
	 */
	private void initView() {
		util = DisplayUtil_.getInstance_(getContext());
		inflate(getContext(), R.layout.invite_qr_code_view, this);
		tv_desc = (TextView) findViewById(R.id.tv_desc);
		tv_name = (TextView) findViewById(R.id.tv_name);
		img_name = (RoundedImageView) findViewById(R.id.img_name);
		img_mine = (RoundedImageView) findViewById(R.id.img_mine);
		img_code = (ImageView) findViewById(R.id.img_code);
	}

	/**
	 * An empty name or description leaves the previous text in place rather than clearing it. The
	 * isMine flag picks which avatar view receives the photo; the other one is set to GONE so only
	 * one avatar shows.
	 */
	public void setData(String name, IImageSource source, String desc, boolean isMine) {
		if (!StringUtil.isEmpty(name)) {
			tv_name.setText(name);
		}
		if (!StringUtil.isEmpty(desc)) {
			tv_desc.setText(desc);
		}
		if (isMine) {
			BDDImageLoader.loadPhoto(img_mine, source);
			img_mine.setVisibility(View.VISIBLE);
			img_name.setVisibility(View.GONE);
		}else {
			BDDImageLoader.loadPhoto(img_name, source);
			img_name.setVisibility(View.VISIBLE);
			img_mine.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Like setData, an empty name is ignored, so a later call can only replace text, never blank
	 * it.
	 */
	public void setName(String name) {
		if (!StringUtil.isEmpty(name)) {
			tv_name.setText(name);
		}
	}
	
	/**
	 * Decodes the brand logo on each call and passes it, together with the pixel sizes of the code
	 * and its centre area, to QRCodeUtil; the content is encoded exactly as given.
	 */
	public void setQrcode(final String content) {
		Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_qrcode_brand);
		Bitmap qr = QRCodeUtil.generateQRCode(content, logo, (int)util.getPxFromDp(codeSize), (int)util.getPxFromDp(centerSize));
		img_code.setImageBitmap(qr);
	}
}
