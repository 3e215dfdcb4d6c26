感谢您的关注！请点击以下链接绑定账号：${to_userbind_url}
